package com.telrezo.ble.laundryLiquid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrezo.ble.laundryLiquid.ui.activity.LoginActivity;
import com.telrezo.ble.laundryLiquid.ui.activity.MainActivity;
import com.telrezo.ble.laundryLiquid.utli.SPUtil;
import com.telrezo.ble.laundryLiquid.widght.LoadingDialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telrezo.ble.laundryLiquid.common.Constant;
import com.telrezo.ble.laundryLiquid.common.databus.RxBus;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendServer;

/** Shared steps of the tests: the back-end stand-in, waiting for answers, starting screens. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** A fresh back-end on the HTTPS port the app's hosts resolve to (stubs/hosts). */
    public static BackendServer startBackend() throws Exception {
        return startBackend(data -> { });
    }

    /**
     * A fresh back-end serving its data changed by the given edit. Screens that earlier tests
     * left open (never destroyed) are taken off the bus, so they don't take this test's answers.
     */
    public static BackendServer startBackend(Consumer<JsonObject> edit) throws Exception {
        Field subscribers = RxBus.class.getDeclaredField("subscribers");
        subscribers.setAccessible(true);
        ((List<?>) subscribers.get(RxBus.getInstance())).clear();
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/backend-data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        edit.accept(data);
        File file = File.createTempFile("backend-data", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        return BackendServer.start(443, file.getPath());
    }

    /** Runs the main looper until the condition holds: answers arrive from other threads. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** Starts the activity that the given one started last, as Android would. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertTrue("no activity started", intent != null);
        assertTrue(intent.getComponent().getClassName(), expected.getName().equals(intent.getComponent().getClassName()));
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Logs in through the login screen and opens the main screen it starts. */
    public static MainActivity loginToMain(String user, String password) throws Exception {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        ((EditText) login.findViewById(R.id.etUserName)).setText(user);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = next(login, MainActivity.class);
        controller.pause().stop().destroy(); // finished: Android destroys it
        return main;
    }

    /** Another hand calls the server with the token the app saved: a GET, or a POST of the JSON given. Returns the body. */
    public static String serverCall(String path, String json) throws Exception {
        Object token = SPUtil.INSTANCE.get(RuntimeEnvironment.getApplication(), Constant.accessTokenKey, "");
        Request.Builder request = new Request.Builder().url(Constant.baseUrl + path).header("Authorization", "Bearer " + token);
        if (json != null) {
            request.post(RequestBody.create(MediaType.get("application/json"), json));
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            assertEquals(200, response.code());
            return response.body().string();
        }
    }

    /**
     * Pulls load more while the back-end can't be reached (the saved base URL points at a closed
     * port): the failure shows and the rows stay in view. Then pulls again with the back-end back.
     */
    public static void loadMoreFailsThenAgain(SmartRefreshLayout refresh, String failure) throws Exception {
        SPUtil.INSTANCE.put(RuntimeEnvironment.getApplication(), Constant.urlTypeKey, "https://127.0.0.1:1");
        refresh.autoLoadMore();
        waitFor(() -> failure.equals(lastToast()) && !refresh.isLoading());
        assertEquals(View.VISIBLE, refresh.findViewById(R.id.mRecy).getVisibility());
        assertEquals(View.GONE, refresh.findViewById(R.id.llEmptyView).getVisibility());
        SPUtil.INSTANCE.put(RuntimeEnvironment.getApplication(), Constant.urlTypeKey, Constant.baseUrl);
        refresh.autoLoadMore();
    }

    /** Fails while a loading dialog is still on screen. */
    public static void assertNoLoadingDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse("a loading dialog still shows", dialog instanceof LoadingDialog && dialog.isShowing());
        }
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
