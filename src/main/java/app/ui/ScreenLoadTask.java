/*
 * Downloads the main category list and resets the local screen table before handing the parsed
 * items to a ScreenSaveTask. doInBackground posts a signed MainListRequest payload. onPostExecute
 * requires a non-null reply with resultCode 0, then drops and recreates the table through
 * ScreenTableHelper, parses the categories into items and runs successCallback. Any failure fills
 * errorMessage, falling back to a generic text, and runs errorCallback.
 */
package app.ui;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import com.ralrenix.mrp.R;

import java.util.ArrayList;

import org.json.JSONObject;

public final class ScreenLoadTask
  extends AsyncTask
{
  private Context context;
  ArrayList<ParcelItem> items;
  private MainListRequest request = null;
  private String errorMessage;
  private String resultCode;
  private ScreenSaveTask successCallback;
  private NoOpFormatterRunnable errorCallback;

  protected final Object doInBackground(Object... paramVarArgs)
  {
    return fetchResponse();
  }

  protected final void onPostExecute(Object paramObject)
  {
    String str = (String)paramObject;

    try
    {
      if (str == null)
      {
        this.errorMessage = this.context.getString(R.string.JSONDATA_NULL);

        throw new Exception();
      }

      JSONObject localJSONObject = new JSONObject(str);

      if (localJSONObject.has("resultCode"))
      {
        this.resultCode = localJSONObject.getString("resultCode");
      }

      if (localJSONObject.has("description"))
      {
        this.errorMessage = localJSONObject.getString("description");
      }

      // Code 99 and every other nonzero code take the same failure path. A missing resultCode
      // makes parseInt throw, which also fails.
      if (Integer.parseInt(this.resultCode) != 0)
      {
        if (Integer.parseInt(this.resultCode) == 99)
        {
          throw new Exception();
        }

        throw new Exception();
      }

      ScreenTableHelper localScreenTableHelper = new ScreenTableHelper(this.context);

      SQLiteDatabase localSQLiteDatabase = localScreenTableHelper.getWritableDatabase();
      try

      {
        // If the drop fails, the error is only printed and the table is still recreated below.
        ScreenTableHelper.dropTable(localSQLiteDatabase);
      }

      catch (Exception localException1)
      {
        localException1.printStackTrace();
      }

      finally
      {
        localSQLiteDatabase.close();

        localScreenTableHelper.close();
      }

      // A new helper is needed because the previous one was closed in the finally block.
      localScreenTableHelper = new ScreenTableHelper(this.context);

      localSQLiteDatabase = localScreenTableHelper.getWritableDatabase();

      ScreenTableHelper.createTable(localSQLiteDatabase);

      localSQLiteDatabase.close();

      // items is filled after the table is recreated and before successCallback runs, so the
      // callback can read it.
      this.items = (ArrayList)MainListRequest.parseCategories(localJSONObject);

      if (this.successCallback != null)
      {
        this.successCallback.run();

        return;
      }
    }
    catch (Exception localException2)
    {
      if (this.errorMessage == null)
      {
        this.errorMessage = ErrorMessages.ErrorMessage.getMessage(this.context);
      }

      if (this.errorCallback != null)
        this.errorCallback.run();
    }
  }

  /**
   * The request carries only the context.
   */
  public ScreenLoadTask(Context paramContext, ScreenSaveTask paramScreenSaveTask, NoOpFormatterRunnable paramNoOpFormatterRunnable)
  {
    MainListRequest.RequestParams localRequestParams = new MainListRequest.RequestParams();

    localRequestParams.context = paramContext;

    this.request = new MainListRequest(localRequestParams, null);

    this.context = paramContext;
    this.successCallback = paramScreenSaveTask;
    this.errorCallback = paramNoOpFormatterRunnable;
  }

  protected final void onPreExecute()
  {
  }

  private String fetchResponse()
  {
    try
    {
      JSONObject localJSONObject = this.request.buildSignedPayload();

      String str = JsonPoster.postJson(this.context, localJSONObject);

      return this.request.parseResponse(str);
    }
    catch (Exception localException)
    {
      // The exception message may be null, and onPostExecute then reports it with the
      // JSONDATA_NULL text.
      return localException.getMessage();
    }
  }
}
