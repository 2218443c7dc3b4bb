/*
 * Shows a splash image that fades in and out, and then prepares the TV genre list before opening
 * the main container screen. After both fades finish, it checks for read and write
 * external-storage permission and asks for it if needed; a denial closes the activity. With
 * permission granted, it downloads the English TV genre list, stores it as JSON in default shared
 * preferences and starts CustomContainerActivity. A failed or unsuccessful download shows an error
 * dialog and a retry button that repeats the download.
 */
package info.androidhive.slidingmenu.activities_main;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.ahmed.MovieTrailers.R;
import com.crashlytics.android.Crashlytics;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.irozon.sneaker.Sneaker;

import info.androidhive.slidingmenu.activities.CustomContainerActivity;
import info.androidhive.slidingmenu.client.RetroClient;
import info.androidhive.slidingmenu.client.RetroClientTvShows;
import info.androidhive.slidingmenu.model.GenereItem;
import info.androidhive.slidingmenu.model.GenereItemList;
import info.androidhive.slidingmenu.model.ImageItem;
import info.androidhive.slidingmenu.service.ApiService;
import info.androidhive.slidingmenu.service.ApiServiceTvShows;
import info.androidhive.slidingmenu.sweet_alert.SweetAlertDlg;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class SplashActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {
    @BindView(R.id.ivSplash)
    ImageView iv;
    @BindView(R.id.progress)
    SpinKitView spinKitView;
    Animation animSlideInRight, animSlideOutLeft;
    /**
     * Fade-in and fade-out each use this value in milliseconds, so the permission check starts
     * about 3000 ms after the splash begins.
     */
    int duration = 1500;
    Runnable runnable;
    Context context;

    @BindView(R.id.btnRetry)
    ImageView btnRetry;

    private static final String TAG = SplashActivity.class.getSimpleName();
    /**
     * Created with the activity, so it posts to the main thread's looper.
     */
    Handler handler = new Handler();

    private static final int RC_READ_WRITE_EXT_STORAGE = 101;

    //Write/Read external storage permissions lists
    String[] perms = {
            READ_EXTERNAL_STORAGE,
            WRITE_EXTERNAL_STORAGE};


    /**
     * Set up in init; fetchTvGenres writes the genre JSON through editor, so init must run before
     * any fetch.
     */
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    ArrayList<GenereItem> genereItems = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Crashlytics is started before any layout or network work, so crashes in the rest of
        // onCreate are reported too.
        Fabric.with(this, new Crashlytics());
        // Android requires window features to be requested before content is set, so these calls
        // must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash);

        // Binding needs the inflated layout, so it has to come after setContentView; iv,
        // spinKitView and btnRetry are null before it.
        ButterKnife.bind(this);

        initSlideInAndSlideOutAnim();

        init();

        // Starting the animation last ensures the views, preferences and editor it eventually
        // relies on already exist.
        playSplashAnimation();
    }

    //Checks the given Write External Storage permission.
    private boolean hasWriteExternalStoragePermission() {
        return EasyPermissions.hasPermissions(this, WRITE_EXTERNAL_STORAGE);
    }

    //Checks the given Read External Storage permission.
    private boolean hasReadExternalStoragePermission() {
        return EasyPermissions.hasPermissions(this, READ_EXTERNAL_STORAGE);
    }

    /**
     * EasyPermissions calls this again once the permissions requested under
     * RC_READ_WRITE_EXT_STORAGE are granted. That is how the grant path reaches
     * fetchTvGenres.
     */
    @AfterPermissionGranted(RC_READ_WRITE_EXT_STORAGE)
    private void methodRequiresTwoPermission() {

        // Both permissions must be held; if only one is granted, the request is made again for the
        // full list.
        if (hasReadExternalStoragePermission() && hasWriteExternalStoragePermission()) {

            fetchTvGenres();

        } else {

            EasyPermissions.requestPermissions(
                    this, getString(R.string.write_read_external_storage),
                    RC_READ_WRITE_EXT_STORAGE, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Forwarding the result lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied and re-run the annotated method on success.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

        Log.d(TAG, "onPermissionsGranted:" + requestCode + ":" + perms.size());
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Log.d(TAG, "onPermissionsDenied:" + requestCode + ":" + perms.size());

        // A denial of any requested permission ends the splash screen without fetching genres or
        // opening the next screen.
        finish();
    }





    @Override
    public void onRationaleAccepted(int requestCode) {

    }

    @Override
    public void onRationaleDenied(int requestCode) {

    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 16061) {

            getString(R.string.yes);
            getString(R.string.no);
        }
    }

    private void testUsingHandler() {

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                startIntent();
            }
        }, 2000);
    }

    private void init() {
        context = this;

        // The application context is used so the preferences do not hold on to this activity.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor = sharedPreferences.edit();
    }

    private void initSlideInAndSlideOutAnim() {
        animSlideInRight = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.animate_enter);

        animSlideOutLeft = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.animate_leave);
    }

    /**
     * Both clients are obtained when the activity object is constructed, before onCreate runs.
     */
    ApiService apiService = RetroClient.getApiService();
    ApiServiceTvShows apiServiceTvShows = RetroClientTvShows.getApiService();

    private void fetchTvGenres() {

        // Shown at the start of every fetch, including those started by the retry button.
        spinKitView.setVisibility(View.VISIBLE);

        apiServiceTvShows.getTvGenereIds_En().enqueue(new Callback<GenereItemList>() {
            @Override
            public void onResponse(Call<GenereItemList> call, Response<GenereItemList> response) {

                if (response.isSuccessful()) {


                    // Only an HTTP success reaches this point; any other status goes to onFailure
                    // below.
                    genereItems = response.body().getGenereItems();

                    Gson gson = new Gson();
                    // The list is serialised with Gson and stored under the key GENERE_IDS_EN;
                    // apply writes asynchronously, so startIntent does not wait for the disk
                    // write.
                    String genereItemListStr = gson.toJson(genereItems);
                    editor.putString("GENERE_IDS_EN", genereItemListStr);
                    editor.apply();

                    spinKitView.setVisibility(View.GONE);

                    startIntent();
                } else {
                    // An error status offers the same retry as a failed connection.
                    onFailure(call, new Exception("HTTP " + response.code()));
                }
            }

            @Override
            public void onFailure(Call<GenereItemList> call, Throwable t) {
                // Retry becomes visible and the spinner hides, so a failed fetch leaves the user
                // on the splash screen with one way forward.
                btnRetry.setVisibility(View.VISIBLE);

                spinKitView.setVisibility(View.GONE);


                // If the dialog cannot be shown, for example because it throws, a Sneaker banner
                // with the same no-connection text is used instead.
                try {
                    new SweetAlertDlg(SplashActivity.this)
                            .show(getString(R.string.app_name_root),
                                    getString(R.string.no_internet_conn), SweetAlertDialog.ERROR_TYPE);
                } catch (Exception e) {
                    Sneaker.with(SplashActivity.this)
                            .setTitle(getString(R.string.no_internet_conn))
                            .sneakError();
                }

            }


        });


    }

    private void startIntent() {
        // The application context is enough here because the intent carries no activity-specific
        // data.
        Intent intent = new Intent(getApplicationContext(), CustomContainerActivity.class);

        startActivity(intent);
        // Finishing right after starting the next screen removes the splash from the back stack,
        // so Back does not return to it.
        finish();
        // Called after startActivity and finish so it applies to this transition; 0 means the
        // splash has no exit animation.
        overridePendingTransition(R.anim.slide_up, 0);
    }

    @OnClick(R.id.btnRetry)
    public void btnRetry(View view) {

        // Hides the button so it cannot be tapped again while the new request is in flight.
        btnRetry.setVisibility(View.GONE);

        spinKitView.setVisibility(View.VISIBLE);

        // Retry calls the fetch directly, because permission was already granted on the path that
        // first reached it.
        fetchTvGenres();
    }

    private void showThroughThread(ArrayList<ImageItem> moviesItems) {

    }

    private void playSplashAnimation() {

        // The fade-out is started from the fade-in's end callback, so the two run one after the
        // other on the same image.
        YoYo.with(Techniques.FadeIn)
                .duration(duration)
                .onEnd(new YoYo.AnimatorCallback() {
                    @Override
                    public void call(Animator animator) {

                        YoYo.with(Techniques.FadeOut)
                                .duration(duration)
                                .onEnd(new YoYo.AnimatorCallback() {
                                    @Override
                                    public void call(Animator animator) {

                                        // Only the end of the fade-out starts the permission
                                        // check, and with it the whole path to the next screen.
                                        methodRequiresTwoPermission();
                                    }
                                })
                                .playOn(iv);
                    }
                })
                .playOn(iv);
    }
}
