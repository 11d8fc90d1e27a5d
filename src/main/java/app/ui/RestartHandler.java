/*
 * A Handler that, whenever any message arrives, restarts at StartActivity from the owner's lock
 * screen with a fixed set of Intent flags; the message contents are ignored.
 */
package app.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.ralrenix.mrp.app.start.StartActivity;

public final class RestartHandler extends Handler
{
  private LockListener2 owner;

  public RestartHandler(LockListener2 paramActivityHost)
  {
    this.owner = paramActivityHost;
  }

  public final void handleMessage(Message paramMessage)
  {
    Intent localIntent = new Intent(this.owner.host.lockScreen, StartActivity.class);
    localIntent.setFlags(872464384);
    this.owner.host.lockScreen.startActivity(localIntent);
  }
}
