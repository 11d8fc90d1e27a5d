/*
 * Hosts the password recovery screen. It asks for an email split into a local part and a domain,
 * and wires the header back button, the send button and a sign-up button to their listeners. On
 * creation it adds itself to the shared activity list in ActivityManager, and on destruction it
 * removes itself. The static instance lets listeners and runnables reach the screen for popups,
 * and emailTask holds the running request so its failure message can be read later.
 */
package app.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrenix.mrp.R;

import java.util.ArrayList;

public class FindPasswordActivity extends FragmentActivity {

    /**
     * Set on every onCreate and not cleared in onDestroy, so it points at the most recently
     * created screen.
     */
    private static FindPasswordActivity instance;
    EditText emailIdInput;
    EditText emailDomainInput;
    EmailSendTask emailTask;

    /**
     * Only passes the change to the superclass, so configuration changes reaching this method
     * cause no re-layout or state change.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public static FindPasswordActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The shared list is created on first use so that the first screen to start can register
        // itself.
        if(ActivityManager.InstanceHolder.instance.activities == null)
        {
            ActivityManager.InstanceHolder.instance.activities = new ArrayList<>();
        }
        ActivityManager.InstanceHolder.instance.activities.add(this);

        // Window features must be requested before setContentView, so this call has to stay ahead
        // of it.
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        this.instance = this;
        this.setContentView(R.layout.find_password);
        ErrorMessages.Tracker.track(instance);
        TextView headertitle = (TextView) findViewById(R.id.header_title);
        headertitle.setText(getResources().getString(R.string.findPassword_header));
        ImageView btn = (ImageView) findViewById(R.id.header_btn);
        btn.setOnClickListener(new FindPasswordBackClickListener(this));
        emailIdInput = (EditText) findViewById(R.id.find_pw_email1);
        emailDomainInput = (EditText) findViewById(R.id.find_pw_email2);

        Button btn2 = (Button) findViewById(R.id.find_password_btn);
        btn2.setOnClickListener(new FindPasswordClickListener(this));

        Button signup = (Button) findViewById(R.id.find_sign_up);
        signup.setOnClickListener(new SignUpClickListener(this));
    }

    @Override
    protected void onDestroy() {
        ActivityManager.InstanceHolder.instance.removeActivity(this);
        super.onDestroy();
    }
}
