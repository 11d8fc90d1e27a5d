/*
 * Loads a product detail for BubblelandSwapDetailActivity through ExchangeCommand on a background
 * thread. The flow mirrors the other request tasks: a LoadingDialog and the shared showing flag
 * around the call, a signed post via JsonPoster, then sorting of the reply on the UI thread. On
 * resultCode 0 the JSON is parsed into result before onSuccess runs, so onSuccess can read it; 99
 * logs the session out and runs onSessionExpired. Every other outcome leaves errorMessage set and
 * runs onFailure, with no toast here.
 */
package app.ui;

import android.os.AsyncTask;

import com.ralrenix.mrp.R;

import org.json.JSONObject;

public final class DianboxRequestTask extends AsyncTask {
   private ShowMessageRunnable2 onSessionExpired;
   private BubblelandSwapDetailActivity context;
   private ProductItemBinder onSuccess;
   private Runnable onFailure;
   private LoadingDialog progressDialog = null;
   /**
    * Built in the constructor from the activity as session and the product index.
    */
   private ExchangeCommand request = null;
   private String resultCode;
   /**
    * Package-visible, so holders of the task can read it after a failure.
    */
   String errorMessage;
   /**
    * Set only on resultCode 0, before onSuccess; stays null on every other path.
    */
   ProductDetail result;

   protected final Object doInBackground(Object... params) {
      return this.fetchResponse();
   }

   protected final void onPostExecute(Object output) {
      String response = (String)output;

      try {
         if(this.progressDialog != null) {
            this.progressDialog.dismiss();
         }

         // Reset in both branches, so a failing dismiss still clears the flag.
         LoadingDialog.showing = false;
      } catch (Exception e) {
         LoadingDialog.showing = false;
      }

      try {
         if(response == null) {
            this.errorMessage = this.context.getString(R.string.JSONDATA_NULL);
            throw new Exception();
         }

         // A response equal to an ErrorCodeMap key is an error code, shown through its string
         // resource rather than parsed.
         if(ErrorCodeMap.messageMap.containsKey(response)) {
            this.errorMessage = this.context.getResources().getString(ErrorCodeMap.messageMap.get(response).intValue());
            throw new Exception();
         }

         // Non-JSON text throws from the constructor and an empty object throws here; both reach
         // the catch.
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
            // If parseDetail throws or returns another type, control goes to the catch and
            // onFailure runs instead of onSuccess.
            this.result = (ProductDetail)ExchangeCommand.parseDetail(json);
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
         // A server description or earlier message outranks the generic text; onSuccess and
         // onSessionExpired do not run on failure.
         if(this.errorMessage == null) {
            this.errorMessage = ErrorMessages.ErrorMessage.getMessage(this.context);
         }

         if(this.onFailure != null) {
            this.onFailure.run();
         }
      }
   }

   /**
    * The activity doubles as the ExchangeArgs session and as the context for dialogs and strings;
    * the three callbacks may be null and are then skipped.
    */
   public DianboxRequestTask(BubblelandSwapDetailActivity context, String index, ProductItemBinder onSuccess, Runnable onFailure, ShowMessageRunnable2 onSessionExpired) {
      ExchangeCommand.ExchangeArgs args;
      (args = new ExchangeCommand.ExchangeArgs()).session = context;
      args.index = index;
      this.request = new ExchangeCommand(args);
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
         // Failures become their message and are returned as the response; a null message is
         // treated as a null response.
         return e.getMessage();
      }
   }
}
