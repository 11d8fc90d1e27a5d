/*
 * On a message whose what is 291, calls AdvertisingActivity.showQuestionOrRun with the stored
 * controller; it ignores other messages and prints any exception.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;

final class RefreshHandler extends Handler {
   private AdvertisingActivity controller;

   RefreshHandler(AdvertisingActivity controller) {
      this.controller = controller;
   }

   @Override
   public final void handleMessage(Message msg) {
      super.handleMessage(msg);

      try {
         if(msg.what == 291) {
            AdvertisingActivity.showQuestionOrRun(this.controller);
            return;
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
