/*
 * Posts one signed API request built from RequestOptions in the background and hands the outcome
 * to one of three callbacks. onPreExecute shows a LoadingDialog and sets its static showing flag.
 * doInBackground returns the parsed response string, or an exception's message. onPostExecute
 * closes the dialog first. On resultCode 0 it parses the JSON into result and runs the success
 * callback; on 99 it clears BaseRequest.loggedIn and runs the login callback; on anything else it
 * fills errorMessage and runs the error callback.
 */
package app.ui;

import android.os.AsyncTask;

import com.ralrenix.mrp.R;

import org.json.JSONObject;

public final class JsonRequestTask8 extends AsyncTask {
   private AppProvider activity;
   /**
    * Holds the server description, a mapped resource string or a generic fallback; it is non-null
    * whenever errorCallback runs.
    */
   String errorMessage;
   /**
    * Filled only when resultCode is 0, just before successCallback runs.
    */
   ProductData result;
   private LoadingDialog loadingDialog = null;
   private ApiRequest request = null;
   private String resultCode;
   private UpdateListRunnable successCallback;
   private RefreshAdapterRunnable errorCallback;
   private DialogShowRunnable loginCallback;

   @Override
   protected final Object doInBackground(Object ...params) {
      return this.request();
   }

   @Override
   protected final void onPostExecute(Object output) {
      String result = (String)output;

      try {
         if(this.loadingDialog != null) {
            this.loadingDialog.dismiss();
         }

          // The showing flag is cleared even if dismissing the dialog throws.
          LoadingDialog.showing = false;
      } catch (Exception e) {
          LoadingDialog.showing = false;
      }

      try {
         if(null == result) {
            // A null result means request() failed without a message, or the parsed response was
            // null.
            this.errorMessage = this.activity.getString(R.string.JSONDATA_NULL);
            throw new Exception();
         }

         // A response or exception message that equals a key of ErrorCodeMap.messageMap becomes
         // that string resource and takes the error path.
         if(ErrorCodeMap.messageMap.containsKey(result)) {
            this.errorMessage = this.activity.getResources().getString(ErrorCodeMap.messageMap.get(result));
            throw new Exception();
         }

         JSONObject json = new JSONObject(result);
         // An empty object such as "{}" counts as an error.
         if(json.length() == 0) {
            throw new Exception();
         }

         json = new JSONObject(result);
         if(json.has("resultCode")) {
            this.resultCode = json.getString("resultCode");
         }

         if(json.has("description")) {
            this.errorMessage = json.getString("description");
         }

         // A missing resultCode leaves the field null, so parseInt throws and control reaches the
         // error path.
         if(Integer.parseInt(this.resultCode) == 0) {
            this.result = (ProductData)ApiRequest.parseProductData(json);
            if(this.successCallback != null) {
               this.successCallback.run();
            }

            return;
         }

         if(Integer.parseInt(this.resultCode) != 99) {
            throw new Exception();
         }

         // Clearing the flag makes AppProvider.onCreate choose the LoginTask path the next time it
         // runs.
         BaseRequest.loggedIn = false;
         if(this.loginCallback != null) {
            this.loginCallback.run();
         }

         return;
      } catch (Exception e) {
      }

      // The generic message is used only when neither the map nor a "description" supplied one.
      if(this.errorMessage == null) {
         this.errorMessage = ErrorMessages.ErrorMessage.getMessage(this.activity);
      }

      if(this.errorCallback != null) {
         this.errorCallback.run();
      }

   }

   /**
    * AppProvider passes its auction index as title, and the page level as a string.
    */
   public JsonRequestTask8(AppProvider activity, String title, String url
      , String level, UpdateListRunnable successCallback, RefreshAdapterRunnable errorCallback
      , DialogShowRunnable loginCallback) {

      RequestOptions options = new RequestOptions();
      options.target = activity;
      options.title = title;
      options.url = url;
      options.level = level;
      this.request = new ApiRequest(options, null);

      this.activity = activity;
      this.successCallback = successCallback;
      this.errorCallback = errorCallback;
      this.loginCallback = loginCallback;
   }

   @Override
   protected final void onPreExecute() {
      try {
          // The flag is set before the dialog is built and cleared again if building or showing it
          // throws.
          LoadingDialog.showing = true;
          this.loadingDialog = new LoadingDialog(this.activity);
         this.loadingDialog.show();
      } catch (Exception e) {
          LoadingDialog.showing = false;
      }

   }

   /**
    * Any exception is turned into its message string so onPostExecute handles every failure; a
    * null message then takes the JSONDATA_NULL branch.
    */
   private String request() {
      try {
         JSONObject jobj = this.request.buildSignedPayload();
         String response = JsonPoster.postJson(this.activity, jobj);
         return this.request.parseResponse(response);
      } catch (Exception e) {
         return e.getMessage();
      }
   }
}
