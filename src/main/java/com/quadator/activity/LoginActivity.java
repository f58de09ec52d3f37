/*
 * Sign-in screen offering email/password login, email registration, and Google or Facebook
 * sign-in. Each path ends in a server request that returns a UserBean. When its code is 1, the
 * user fields are stored in shared preferences and the user is routed to the "ChonseOne" screen
 * (workflow 1) or the main screen, and this screen closes. Any other code shows the server's
 * message. The Facebook and Google clients are built in initContentView, and onActivityResult
 * passes their results back. Pressing back twice within two seconds exits the app.
 */
package com.quadator.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.library_base.base.ActivityUtil;
import com.library_base.base.BaseActivity;
import com.library_base.constans.Constans;
import com.library_base.utils.JumpUtils;
import com.library_base.utils.SPUtils;
import com.library_base.utils.StrUtils;
import com.library_base.utils.ToastUtils;
import com.library_netapi.NetSubscriber;
import com.quadator.R;
import com.quadator.api.RequestClient;
import com.quadator.bean.UserBean;

import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

@Route(path = "/loginActivity/Login")
public class LoginActivity extends BaseActivity implements GoogleApiClient.OnConnectionFailedListener {
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_psw)
    EditText etPsw;
    @BindView(R.id.et_emailUp)
    EditText etEmailUp;
    @BindView(R.id.et_pswUp)
    EditText etPswUp;
    @BindView(R.id.tv_emailErro)
    TextView tvEmailErro;
    @BindView(R.id.tv_pswErro)
    TextView tvPswErro;
    @BindView(R.id.tv_forgotPsw)
    TextView tvForgotPsw;
    @BindView(R.id.et_pswConfirmUp)
    EditText etPswConfirmUp;
    @BindView(R.id.btn_signIn)
    Button btnSingIn;
    @BindView(R.id.btn_signUp)
    Button btnSignUp;
    /**
     * Filled by inject in init. After password login it is passed on to the main screen. After
     * third-party login, a value of -1 skips opening the main screen.
     */
    @Autowired
    int index;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activiti_login_layout);
        // callbackManager and loginManager must exist before fbLoginInit, which calls logOut on
        // one and registers the callback against the other.
        callbackManager = CallbackManager.Factory.create();
        loginManager = LoginManager.getInstance();
        fbLoginInit();
        googleLoginInit();

    }
    @Override
    protected void init() {
        // Must come before anything reads index.
        ARouter.getInstance().inject(this);

        btnSignUp.setEnabled(true);
        btnSingIn.setEnabled(true);
        Glide.with(this).load(R.drawable.login_bg).into(ivBg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Validates the sign-up fields. It rejects an empty trimmed email, and a trimmed password that
     * is empty or shorter than 8 characters. For example, " abc1234 " trims to 7 characters and is
     * rejected.
     */
    private boolean checkSinUp() {
        if (StrUtils.isEmpty(etEmailUp.getText().toString().trim())) {
            ToastUtils.toast("Please enter email.", this);
            return false;
        } else if (StrUtils.isEmpty(etPswUp.getText().toString().trim()) || etPswUp.getText().toString().trim().length()<8) {
            ToastUtils.toast("Password Input Error.", this);
            return false;
        }
        return true;
    }


    CallbackManager callbackManager;
    LoginManager loginManager;

    private GoogleApiClient mGoogleApiClient;
    /**
     * onActivityResult matches this request code to recognise Google sign-in results.
     */
    private final int RC_SIGN_IN = 1002;
    @BindView(R.id.login_iv_signFb)
    Button fbLogin;


    /**
     * Requests an ID token and the email address. enableAutoManage ties the client's connection to
     * this activity's lifecycle and reports failures to onConnectionFailed.
     */
    private void googleLoginInit() {

        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build();
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }

    /**
     * Opens Google's sign-in screen; the outcome comes back through onActivityResult with
     * RC_SIGN_IN.
     */
    private void googleSignIn() {
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * On success it sends platform 1, with the email, the display name in the firstName slot and
     * the Google account id as the last argument; the other profile fields are sent empty.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        if (result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
            onOtherLogin(1, acct.getEmail(), acct.getDisplayName(), "", "", "", "", "", "", acct.getId());
        } else {
            ToastUtils.toast("error" + result.getStatus(), this);
        }
    }

    /**
     * logOut clears any cached Facebook session, so every tap starts a new login. The registered
     * callback only fires because onActivityResult forwards results to callbackManager.
     */
    private void fbLoginInit() {


        loginManager.logOut();
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        getLoginInfo(loginResult.getAccessToken());
                    }

                    @Override
                    public void onCancel() {
                        ToastUtils.toast("cancel", LoginActivity.this);
                    }

                    @Override
                    public void onError(FacebookException exception) {

                    }
                });

    }


    /**
     * Fetches the user's own Graph profile in the background. optString gives "" for missing keys,
     * so a profile without an email still calls onOtherLogin with platform 2. A null object does
     * nothing.
     */
    public void getLoginInfo(AccessToken accessToken) {
        GraphRequest request = GraphRequest.newMeRequest(
                accessToken,
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        if (object != null) {
                            String open_id = object.optString("id");
                            String nickname = object.optString("name");
                            String email = object.optString("email");
                            onOtherLogin(2, email, nickname, "", "", "", "", "", "", open_id);
                        }
                    }
                }
        );
        request.executeAsync();

    }


    /**
     * Routes each click on the login screen's buttons and links to its action.
     */
    @OnClick({R.id.login_iv_signFb, R.id.login_iv_signGl, R.id.tv_forgotPsw, R.id.btn_signIn, R.id.btn_signUp, R.id.login_tv_regist})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.login_iv_signFb) {
            loginManager.logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
        } else if (id == R.id.login_iv_signGl) {
            googleSignIn();
        } else if (id == R.id.tv_forgotPsw) {
            JumpUtils.simpJump(this, NewPswActivity.class, false);
        } else if (id == R.id.btn_signIn) {
            if (check()) {
                login();
            }
        } else if (id == R.id.btn_signUp) {
            // The confirm-password match is checked before checkSinUp, so a mismatch message
            // appears even when the email is empty.
            if(etPswUp.getText().toString().trim().equals(etPswConfirmUp.getText().toString().trim())){
                if (checkSinUp()) {
                    regist();
                }
            }else{
                ToastUtils.toast("The confirm password not match the password.",this);
            }
        } else if (id == R.id.login_tv_regist) {
            ARouter.getInstance().build("/loginActivity/Regist").navigation();
        }
    }

    /**
     * Sends the trimmed email and password. On a reply code other than 1, the password error label
     * is shown only if the password field is not empty.
     */
    private void login() {
        addSubscription(RequestClient.Login(etEmail.getText().toString().trim(), etPsw.getText().toString().trim(),
                this, new NetSubscriber<UserBean>(this, true, 1) {
                    @Override
                    public void onResultNext(UserBean userBean) {
                        if (userBean.code == 1) {
                            SPUtils.getInstance(LoginActivity.this).saveString(Constans.USER_ID, userBean.u_id).commit();
                            SPUtils.getInstance(LoginActivity.this).saveString(Constans.USER_NAME, userBean.username).commit();
                            SPUtils.getInstance(LoginActivity.this).saveString(Constans.USER_AVATAR, userBean.avatar).commit();
                            SPUtils.getInstance(LoginActivity.this).saveString(Constans.USER_JOIN, userBean.joinat).commit();

                            ToastUtils.toast(userBean.alert.login_succ, LoginActivity.this);
                            // The sticky event stays posted, so screens that subscribe later still
                            // receive "infoUpdate".
                            EventBus.getDefault().postSticky("infoUpdate");
                            // workflow 1 opens ChonseOne; any other value opens the main screen
                            // with the injected index.
                            if (userBean.workflow == 1) {
                                ARouter.getInstance().build("/loginActivity/ChonseOne").navigation();
                                finish();
                            } else {
                                ARouter.getInstance().build("/mainActivity/Main1").withInt("index", index).navigation();
                                finish();
                            }

                        } else {
                            if (!StrUtils.isEmpty(etPsw.getText().toString().trim())) {
                                tvPswErro.setVisibility(View.VISIBLE);

                            } else {
                                tvPswErro.setVisibility(View.GONE);
                            }
                            ToastUtils.toast(userBean.msg, LoginActivity.this);
                        }

                    }
                }));
    }

    /**
     * Applies the same email and minimum-length rules as checkSinUp, but to the sign-in fields.
     */
    private boolean check() {
        if (StrUtils.isEmpty(etEmail.getText().toString().trim())) {
            ToastUtils.toast("Please enter email.", this);
            return false;
        } else if (StrUtils.isEmpty(etPsw.getText().toString().trim()) || etPsw.getText().toString().trim().length()<8) {
            ToastUtils.toast("Password Input Error.", this);
            return false;
        }
        return true;
    }

    /**
     * Window in milliseconds between two back presses that counts as a request to exit.
     */
    public static final int EXIT_TIME = 2000;
    /**
     * Starting at 0 means the first back press always only shows the toast, because the elapsed
     * time far exceeds 2000.
     */
    private long mExitTime = 0;

    private Toast toast;
    /**
     * Example: a press at 10000 ms shows the toast and sets mExitTime to 10000. A second press at
     * 11500 ms gives 1500, which is within 2000, so the toast is cancelled and the app exits. A
     * press at 12500 ms gives 2500 and shows the toast again. Returning true consumes the back
     * key, so the default handling does not finish the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - mExitTime > EXIT_TIME) {
                toast = Toast.makeText(this, "CLICK AGAIN TO EXIT", Toast.LENGTH_SHORT);
                toast.show();
                mExitTime = System.currentTimeMillis();
            } else {
                if (null != toast) {
                    toast.cancel();
                }
                ActivityUtil.getInstance().exitSystem();
            }
            return true;

        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to callbackManager so the Facebook callbacks can fire. Only the
        // RC_SIGN_IN code is decoded as a Google result.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        }
    }

    /**
     * Shared ending for Google (platform 1) and Facebook (platform 2) sign-in. It stores the same
     * user fields as password login, with two differences. When workflow is not 1 and index is -1,
     * the screen just finishes without navigating. The main screen is opened without passing
     * index.
     */
    private void onOtherLogin(int platform, String email, String firstName, String lastName,
                              String middleName, String name, String nameFormat, String picture, String shortName, String id) {
        addSubscription(RequestClient.UnionLogin(platform, email, firstName, lastName, middleName, name, nameFormat,
                picture, shortName, id, this, new NetSubscriber<UserBean>(this, true) {
                    @Override
                    public void onResultNext(UserBean userBean) {
                        if (userBean.code == 1) {
                            SPUtils.getInstance(LoginActivity.this).saveString(Constans.USER_ID, userBean.u_id).commit();
                            SPUtils.getInstance(LoginActivity.this).saveString(Constans.USER_NAME, userBean.username).commit();
                            SPUtils.getInstance(LoginActivity.this).saveString(Constans.USER_AVATAR, userBean.avatar).commit();
                            SPUtils.getInstance(LoginActivity.this).saveString(Constans.USER_JOIN, userBean.joinat).commit();

                            ToastUtils.toast(userBean.alert.login_succ, LoginActivity.this);
                            EventBus.getDefault().postSticky("infoUpdate");
                                if (userBean.workflow == 1) {
                                    ARouter.getInstance().build("/loginActivity/ChonseOne").navigation();
                                }else{
                                    if(index != -1){
                                        ARouter.getInstance().build("/mainActivity/Main1").navigation();
                                    }

                                }
                                // Runs for both workflow outcomes, so this screen closes after any
                                // successful third-party login.
                                finish();
                        } else {
                            if (!StrUtils.isEmpty(etPsw.getText().toString().trim())) {
                                tvPswErro.setVisibility(View.VISIBLE);

                            } else {
                                tvPswErro.setVisibility(View.GONE);
                            }
                            ToastUtils.toast(userBean.msg, LoginActivity.this);
                        }

                    }
                }));
    }

    //==========================================Regest==========================================
    private Map<String, Object> registMap;

    /**
     * Rebuilt on each registration, so the latest field values are sent. The TreeMap keeps its
     * keys in sorted order.
     */
    private void setRegistMap() {
        registMap = new TreeMap<>();
        registMap.put("email", etEmailUp.getText().toString().trim());
        registMap.put("password", etPswUp.getText().toString().trim());

    }

    /**
     * On success it stores the id, name and avatar, but no join date. It shows the registration
     * message and opens ChonseOne for workflow 1, or the main screen with index 0. Unlike login,
     * it posts no "infoUpdate" event.
     */
    private void regist() {

        setRegistMap();
        addSubscription(RequestClient.Regist(registMap, this, new NetSubscriber<UserBean>(this, true, 1) {
            @Override
            public void onResultNext(UserBean userBean) {
                if (userBean.code == 1) {
                    SPUtils.getInstance(LoginActivity.this).saveString(Constans.USER_ID, userBean.u_id).commit();
                    SPUtils.getInstance(LoginActivity.this).saveString(Constans.USER_NAME, userBean.username).commit();
                    SPUtils.getInstance(LoginActivity.this).saveString(Constans.USER_AVATAR, userBean.avatar).commit();
                    ToastUtils.toast(userBean.alert.reg_succ, LoginActivity.this);
                    if (userBean.workflow == 1) {
                        ARouter.getInstance().build("/loginActivity/ChonseOne").navigation();
                    }else{
                        ARouter.getInstance().build("/mainActivity/Main1").withInt("index", 0).navigation();
                    }
                    finish();
                } else {
                    ToastUtils.toast(userBean.msg, LoginActivity.this);
                }

            }
        }));
    }
}
