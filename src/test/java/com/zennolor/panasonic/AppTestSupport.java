package com.zennolor.panasonic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import apiserver.ApiServer;

import butterknife.internal.DebouncingOnClickListener;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.lang.reflect.Field;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the replacement API server on this machine for each test, with its data file fresh,
 * points the app at it, and lets the app's requests answer on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h1600dp")
public abstract class AppTestSupport {
    private static int port;
    /** The app's requests subscribed and not yet answered on the main thread, nor disposed. */
    private static final AtomicInteger RUNNING = new AtomicInteger();
    /** What the app threw from its callbacks: each would end the app on a device. */
    private static final List<Throwable> CRASHES = new java.util.concurrent.CopyOnWriteArrayList<>();
    protected ApiServer server;
    protected ActivityController<MainActivity> controller;

    @Before
    public void startServer() throws Exception {
        // ButterKnife ignores clicks until its re-enable message runs; one left queued when a
        // previous test ended would swallow every click of this one.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        RUNNING.set(0);
        CRASHES.clear();
        RxJavaPlugins.setErrorHandler(CRASHES::add);
        RxJavaPlugins.setOnObservableSubscribe((observable, observer) ->
                observer instanceof DisposableObserver || observer instanceof LambdaObserver ? new Counted<>(observer) : observer);
        server = newServer();
        port = Integer.parseInt(server.url().substring(server.url().lastIndexOf(':') + 1));
        System.setProperty("api.url", server.url());
    }

    /** Counts one request of the app from its subscription until it ends or is disposed. */
    private static final class Counted<T> implements Observer<T> {
        private final Observer<T> app;
        private final AtomicBoolean ended = new AtomicBoolean();

        Counted(Observer<T> app) {
            this.app = app;
        }

        private void end() {
            if (ended.compareAndSet(false, true)) RUNNING.decrementAndGet();
        }

        @Override
        public void onSubscribe(Disposable upstream) {
            RUNNING.incrementAndGet();
            app.onSubscribe(Disposable.fromAction(() -> {
                upstream.dispose();
                end();
            }));
        }

        @Override
        public void onNext(T value) {
            app.onNext(value);
        }

        @Override
        public void onError(Throwable e) {
            try {
                app.onError(e);
            } finally {
                end();
            }
        }

        @Override
        public void onComplete() {
            try {
                app.onComplete();
            } finally {
                end();
            }
        }
    }

    /** A fresh server, its state from the data file, on the port the app calls. */
    protected ApiServer newServer() throws java.io.IOException {
        return new ApiServer(Paths.get("stubs/api-data.json")).start(port);
    }

    @After
    public void stopServer() {
        server.stop();
        if (!CRASHES.isEmpty()) throw new AssertionError("the app crashed", CRASHES.get(0));
    }

    protected MainActivity startApp() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        return controller.get();
    }

    /** Runs the main looper until no request is running and every answer is shown. */
    protected void settle() {
        int quiet = 0;
        long end = System.currentTimeMillis() + 15000;
        while (quiet < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(20);
            quiet = RUNNING.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Every text shown under a view, in layout order, visible views only. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Clicks the view that shows this text, or the nearest clickable view around it. */
    protected void clickText(View root, String text) {
        View view = find(root, text);
        if (view == null) throw new AssertionError("no view shows \"" + text + "\" in " + texts(root));
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        settle();
    }

    /** Clicks a text in the newest dialog that shows the given text. */
    protected void clickInDialog(String shown, String text) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View decor = dialogs.get(i).getWindow().getDecorView();
            if (dialogs.get(i).isShowing() && find(decor, shown) != null) {
                clickText(decor, text);
                return;
            }
        }
        throw new AssertionError("no dialog shows \"" + shown + "\" in " + dialogTexts());
    }

    protected static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Where the view lies on the screen. */
    protected static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** Picks an item of the newest choice dialog and confirms it. */
    protected void choose(int position) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(dialog.getListView().getChildAt(position), position, position);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** Plays a sign-in screen: returns, as its result, the intent it was started with. */
    protected void returnSignInScreen(Activity activity) {
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, signIn.intent);
        settle();
    }

    /** The member login dialog that is showing. */
    protected static View loginDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(R.id.etLoginAccount) != null) {
                return dialogs.get(i).getWindow().getDecorView();
            }
        }
        throw new AssertionError("no login dialog in " + dialogTexts());
    }

    /** Opens the screen's login dialog with the given label and logs in with a password. */
    protected void login(View screen, String label, String account, String password) {
        clickText(screen, label);
        View dialog = loginDialog();
        ((EditText) dialog.findViewById(R.id.etLoginAccount)).setText(account);
        ((EditText) dialog.findViewById(R.id.etLoginPassword)).setText(password);
        clickText(dialog, "登入");
    }

    /** The texts of every dialog that is showing. */
    protected static List<String> dialogTexts() {
        List<String> out = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) out.addAll(texts(dialog.getWindow().getDecorView()));
        }
        return out;
    }
}
