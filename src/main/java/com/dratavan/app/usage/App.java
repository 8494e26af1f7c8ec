/*
 * onCreate sets the static context, logging and SDK clients, then registers three listeners that
 * feed shared state: default-network availability, Bluetooth headset connection, and the resume or
 * pause of any activity. Most shared values are a MutableLiveData paired with a read-only LiveData
 * field pointing at the same object, so screens write through one and observe through the other.
 * Plain fields such as callActive and appState have no observers, and readers get whatever was
 * last set. startPortSip and stopSipService only start or stop PortSipService.
 */
package com.dratavan.app.usage;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dratavan.app.callbacks.NetworkCallbackImpl;
import com.dratavan.app.models.Contact;
import com.dratavan.app.models.bundle_counter.BundleCounter;
import com.dratavan.app.portsip.service.PortSipService;
import com.facebook.FacebookSdk;
import com.segment.analytics.Analytics;

import java.util.ArrayList;
import java.util.List;

import dagger.hilt.android.HiltAndroidApp;
import io.branch.referral.Branch;
import kotlin.Pair;
import timber.log.Timber;

/**
 * The Application: it creates the SDK clients and the event tracking, starts and stops the SIP
 * service, and holds the state that the screens share (balance, SIP and call status, bundle
 * counter, payment in process, auto top-up, the server's response code).
 */
@HiltAndroidApp(Application.class)
public class App extends Hilt_App {
    /**
     * Set in onCreate and null before it.
     */
    public static Context appContext;

    private Analytics analytics;
    private AppEventTracking appEventTracking;

    /**
     * Same object as getResponseCode. The payment checkout sets 401 here when its request is
     * answered with 401.
     */
    public final MutableLiveData<Integer> responseCodeMutableLiveData = new MutableLiveData<>();
    public final LiveData<Integer> getResponseCode = responseCodeMutableLiveData;
    public final MutableLiveData<String> userBalanceMutableLiveData = new MutableLiveData<>();
    public final LiveData<String> getUserLiveBalance = userBalanceMutableLiveData;
    public final MutableLiveData<BundleCounter> bundleCounterMutableLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> sipStatusMutableLiveData = new MutableLiveData<>();
    public final LiveData<String> sipStatus = sipStatusMutableLiveData;
    public final MutableLiveData<String> callStatusLive = new MutableLiveData<>();
    /**
     * Starts false, so observers see no payment in progress until one is set.
     */
    public final MutableLiveData<Boolean> isPaymentInProcess = new MutableLiveData<>(false);
    public final LiveData<Boolean> observerPaymentResponse = isPaymentInProcess;
    public final MutableLiveData<String> paymentProcessText = new MutableLiveData<>();
    public final LiveData<String> observerPaymentText = paymentProcessText;
    public final MutableLiveData<Boolean> autoTopUpEnableMutableLiveData = new MutableLiveData<>();
    public final LiveData<Boolean> isAutoTopUpEnabled = autoTopUpEnableMutableLiveData;
    public final MutableLiveData<Boolean> myPlansOnPausedState = new MutableLiveData<>();
    public final LiveData<Boolean> getMyPlansScreenState = myPlansOnPausedState;
    /**
     * The first two are exposed only as LiveData, so only this class writes them. tutorialValue is
     * handed out mutable and starts with no value.
     */
    private final MutableLiveData<Boolean> bluetoothHeadsetConnected = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> internetAvailable = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> tutorialValue = new MutableLiveData<>();

    private boolean callActive;
    private boolean sipPasswordResetCompleted;
    private boolean balanceChecked;
    private boolean userSet;
    private String appState;
    /**
     * Starts at (0, 0) rather than null, so readers can unpack it before any reward sets it.
     */
    private Pair<Integer, Integer> comingFromReward = new Pair<>(0, 0);
    private List<Contact> topContactListFromContacts = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        // Application.onCreate runs once per process, so the tree is planted only once.
        Timber.plant(new Timber.DebugTree());
        FacebookSdk.sdkInitialize(this);
        // The system property dratavan.branch.url points Branch's SDK at another server (https only).
        String branchUrl = System.getProperty("dratavan.branch.url");
        if (branchUrl != null) Branch.setAPIUrl(branchUrl);
        Branch.getAutoInstance(this);
        analytics = new Analytics.Builder(this, "YOUR_SEGMENT_WRITE_KEY").build();
        appEventTracking = new AppEventTracking(this);

        // registerDefaultNetworkCallback needs Android 7 (API 24). Without a manager nothing is
        // registered, and internetAvailable stays false.
        ConnectivityManager connectivityManager = ContextCompat.getSystemService(this, ConnectivityManager.class);
        if (connectivityManager != null) {
            connectivityManager.registerDefaultNetworkCallback(new NetworkCallbackImpl(available -> {
                // postValue, because network callbacks run on a connectivity thread and not on the
                // main thread.
                internetAvailable.postValue(available);
                // The callback takes a Kotlin function type, so the Java lambda must return Unit.
                return kotlin.Unit.INSTANCE;
            }));
        }
        // Registered for the life of the process.
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing state extra counts as disconnected, giving false.
                int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED);
                // setValue works here because a receiver registered without a handler runs on the
                // main thread.
                bluetoothHeadsetConnected.setValue(state == BluetoothProfile.STATE_CONNECTED);
            }
        }, new IntentFilter(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED));
        // Example: moving from activity A to B fires A's pause and then B's resume, so appState
        // ends as "onResume". It reads "onPause" only while no activity is resumed.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override public void onActivityResumed(@NonNull Activity activity) { appState = "onResume"; }
            @Override public void onActivityPaused(@NonNull Activity activity) { appState = "onPause"; }
            @Override public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) { }
            @Override public void onActivityStarted(@NonNull Activity activity) { }
            @Override public void onActivityStopped(@NonNull Activity activity) { }
            @Override public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) { }
            @Override public void onActivityDestroyed(@NonNull Activity activity) { }
        });
    }

    /** Starts the SIP service, which registers with the stored SIP credentials. */
    public void startPortSip() {
        Intent intent = new Intent(this, PortSipService.class);
        // startService on a running service delivers this intent again through onStartCommand.
        intent.setAction("PortSip.AndroidSample.Test.REGIEST");
        startService(intent);
    }

    public void stopSipService() {
        // Stops the service however many starts came before.
        stopService(new Intent(this, PortSipService.class));
    }

    public Analytics getAnalytics() { return analytics; }

    public AppEventTracking getAppEventTracking() { return appEventTracking; }

    public MutableLiveData<Integer> getResponseCodeMutableLiveData() { return responseCodeMutableLiveData; }

    public MutableLiveData<String> getUserBalanceMutableLiveData() { return userBalanceMutableLiveData; }

    public MutableLiveData<BundleCounter> getBundleCounterMutableLiveData() { return bundleCounterMutableLiveData; }

    public MutableLiveData<String> getSipStatusMutableLiveData() { return sipStatusMutableLiveData; }

    /**
     * Returns the mutable field, the same object as observerPaymentResponse.
     */
    public MutableLiveData<Boolean> isPaymentInProcess() { return isPaymentInProcess; }

    public LiveData<Boolean> getIsAutoTopUpEnabled() { return isAutoTopUpEnabled; }

    public LiveData<Boolean> isBluetoothHeadsetIsConnected() { return bluetoothHeadsetConnected; }

    public LiveData<Boolean> isInternetAvailable() { return internetAvailable; }

    public MutableLiveData<Boolean> isTutorialValue() { return tutorialValue; }

    public boolean isCallActive() { return callActive; }

    public void setCallActive(boolean callActive) { this.callActive = callActive; }

    public boolean isSipPasswordResetCompleted() { return sipPasswordResetCompleted; }

    public void setSipPasswordResetCompleted(boolean completed) { sipPasswordResetCompleted = completed; }

    public void setBalanceChecked(boolean checked) { balanceChecked = checked; }

    public void setUserSet(boolean set) { userSet = set; }

    public String getAppState() { return appState; }

    public void setAppState(String state) { appState = state; }

    /**
     * Returns the stored pair; nothing here reads its values.
     */
    public Pair<Integer, Integer> isComingFromReward() { return comingFromReward; }

    public void setComingFromReward(Pair<Integer, Integer> reward) { comingFromReward = reward; }

    public List<Contact> getTopContactListFromContacts() { return topContactListFromContacts; }

    /**
     * Keeps the caller's list itself, so later changes to that list show through
     * getTopContactListFromContacts.
     */
    public void setTopContactListFromContacts(ArrayList<Contact> contacts) { topContactListFromContacts = contacts; }
}
