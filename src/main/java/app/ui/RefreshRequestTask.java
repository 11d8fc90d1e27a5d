/*
 * Sends a product index and name to the server for BubblelandSwapDetailActivity through ApiRequest
 * on a background thread. As in the sibling tasks, a LoadingDialog and the shared showing flag
 * surround the call, and the reply is sorted on the UI thread. On resultCode 0 it sets
 * ApplicationMainActivity.isRefresh before running onSuccess; 99 logs the session out and runs
 * onSessionExpired. All other outcomes resolve errorMessage and run onFailure, without a toast.
 */
package app.ui;

import android.os.AsyncTask;

import com.ralrenix.mrp.R;
import com.ralrenix.mrp.app.main.ApplicationMainActivity;

import org.json.JSONObject;

public final class RefreshRequestTask extends AsyncTask {
   private ShowDialogRunnable onSessionExpired;
   private PopupRunnable4 onFailure;
   private BubblelandSwapDetailActivity context;
   private PurchaseDetailLauncher onSuccess;
   private LoadingDialog progressDialog = null;
   private ApiRequest request = null;
   private String resultCode;
   /**
    * Package-visible; set before onFailure runs, so failure handling can read it.
    */
   String errorMessage;

   protected final Object doInBackground(Object... params) {
      return this.fetchResponse();
   }

   protected final void onPostExecute(Object output) {
      String response = (String)output;

      try {
         if(this.progressDialog != null) {
            this.progressDialog.dismiss();
         }

         // Both branches clear the flag, even when dismiss throws.
         LoadingDialog.showing = false;
      } catch (Exception e) {
         LoadingDialog.showing = false;
      }

      try {
         if(response == null) {
            this.errorMessage = this.context.getString(R.string.JSONDATA_NULL);
            throw new Exception();
         }

         // A response matching an ErrorCodeMap key is shown through its string resource instead of
         // being parsed.
         if(ErrorCodeMap.messageMap.containsKey(response)) {
            this.errorMessage = this.context.getResources().getString(ErrorCodeMap.messageMap.get(response).intValue());
            throw new Exception();
         }

         // Non-JSON text throws from the constructor and "{}" throws here; both go to the catch.
         if(new JSONObject(response).length() == 0) {
            throw new Exception();
         }

         JSONObject json;
         if((json = new JSONObject(response)).has("resultCode")) {
            this.resultCode = json.getString("resultCode");
         }

         if(json.has("description")) {
            this.errorMessage = json.getString("description");
         }

         // Without "resultCode", parseInt throws and ends in the catch. 0 is success, 99 clears
         // loggedIn and runs onSessionExpired, any other code fails.
         if(Integer.parseInt(this.resultCode) == 0) {
            // Set only on success and before onSuccess, so the launched screen already sees it.
            ApplicationMainActivity.isRefresh = true;
            if(this.onSuccess != null) {
               this.onSuccess.run();
            }
         } else {
            if(Integer.parseInt(this.resultCode) != 99) {
               throw new Exception();
            }

            BaseRequest.loggedIn = false;
            if(this.onSessionExpired != null) {
               this.onSessionExpired.run();
            }
         }
      } catch (Exception e) {
         // An earlier message, such as the server description, is kept; otherwise the generic text
         // applies.
         if(this.errorMessage == null) {
            this.errorMessage = ErrorMessages.ErrorMessage.getMessage(this.context);
         }

         // Runs after errorMessage is resolved; skipped when no failure callback was given.
         if(this.onFailure != null) {
            this.onFailure.run();
         }
      }
   }

   /**
    * The Payload carries the activity as session plus index and name for the ApiRequest; the
    * callbacks may be null and are then skipped.
    */
   public RefreshRequestTask(BubblelandSwapDetailActivity context, String index, String name, PurchaseDetailLauncher onSuccess, PopupRunnable4 onFailure, ShowDialogRunnable onSessionExpired) {
      Payload payload;
      (payload = new Payload()).session = context;
      payload.index = index;
      payload.name = name;
      this.request = new ApiRequest(payload, null);
      this.context = context;
      this.onSuccess = onSuccess;
      this.onFailure = onFailure;
      this.onSessionExpired = onSessionExpired;
   }

   protected final void onPreExecute() {
      try {
         LoadingDialog.showing = true;
         this.progressDialog = new LoadingDialog(this.context);
         this.progressDialog.show();
      } catch (Exception e) {
         LoadingDialog.showing = false;
      }
   }

   private String fetchResponse() {
      try {
         JSONObject payload = this.request.buildSignedPayload();
         String response = JsonPoster.postJson(this.context, payload);
         return this.request.parseResponse(response);
      } catch (Exception e) {
         // Failures come back as their message in place of a response; a null message becomes the
         // null-response case.
         return e.getMessage();
      }
   }
}
