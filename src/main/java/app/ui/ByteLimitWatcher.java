package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps typingInput no longer in bytes than mission.description (the text to type), using the
 * default charset. previousBytes holds the input size and currentBytes holds the answer size.
 */
final class ByteLimitWatcher
  implements TextWatcher
{
  private int currentBytes;
  private int previousBytes;
  private TypingMissionActivity owner;

  ByteLimitWatcher(TypingMissionActivity paramTypingMissionActivity)
  {
    this.owner = paramTypingMissionActivity;
  }

  public final void afterTextChanged(Editable paramEditable)
  {
    // Removes the last character, not necessarily the one just typed. The delete fires the watcher
    // again.
    if (this.previousBytes > this.currentBytes)
      paramEditable.delete(paramEditable.length() - 1, paramEditable.length());
  }

  public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }

  public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
    this.currentBytes = this.owner.mission.description.getBytes().length;
    this.previousBytes = this.owner.typingInput.getText().toString().getBytes().length;
  }
}
