/*
 * Exercises online registration: the campaign list and its kind tabs, a campaign's menu, and the
 * purchase form through to the request the mock server records. The helpers build on each other:
 * openList starts the app and opens the list, openForm goes from a named row into that campaign's
 * form, and fillProduct and fillUser fill it by playing the date picker, the gallery and the
 * choice dialogs by hand. activity is assigned only in openList, so every other helper must run
 * after it. server.registrations already holds one entry before any submit, so a successful submit
 * shows as size 2 and is read at index 1.
 */
package com.zennolor.panasonic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zennolor.panasonic.utils.SharedPreferencesUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** J22, the online registration list, J23, an activity's menu, and J24, registering a purchase. */
public class OnlineActTest extends AppTestSupport {
    /**
     * Assigned by openList and null until then.
     */
    private MainActivity activity;

    private View screen() {
        return activity.getWindow().getDecorView();
    }

    private void openList() {
        activity = startApp();
        clickText(screen(), "登錄送");
    }

    private void openForm(String title) {
        openList();
        View row = rowOf(title);
        row.findViewById(R.id.vGo).performClick();
        settle();
        clickText(screen(), "我要登錄");
    }

    /**
     * Scans only the RecyclerView's attached children, so only rows that are laid out can match;
     * the first row whose texts include title wins, and the test fails if none does.
     */
    private View rowOf(String title) {
        android.view.ViewGroup rows = activity.findViewById(R.id.rvProduct);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains(title)) return rows.getChildAt(i);
        }
        throw new AssertionError(title + " not listed");
    }

    /** Whether the row shows its first button left of its second. */
    private boolean leftOf(View row, String first, String second) {
        // Compares the on-screen left edges of the two labelled views in the row.
        return onScreen(find(row, first)).left < onScreen(find(row, second)).left;
    }

    private void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
        settle();
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /** Plays the gallery: returns a picture for the photo slot that was tapped. */
    private void pickPhoto(View slot) throws Exception {
        slot.performClick();
        settle();
        // A 40x30 solid blue PNG is written to the cache dir so that the Uri handed back points at
        // a real, decodable file.
        File picture = new File(activity.getCacheDir(), "gallery.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The slot's click must have started an activity for result; the fake gallery answer goes
        // back against that same intent with RESULT_OK and the file's Uri as data.
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        settle();
    }

    /** Taps an item of the newest choice dialog, then cancels it. */
    private void tapThenCancel(int id, int position) {
        tap(id);
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // performItemClick fires the list's item listener as a tap would, and the negative button
        // then dismisses the dialog, so the test can check that a cancelled choice leaves the
        // earlier value.
        dialog.getListView().performItemClick(dialog.getListView().getChildAt(position), position, position);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
    }

    private void fillProduct(View product, String serial, String code) throws Exception {
        product.findViewById(R.id.tvProductDate).performClick();
        settle();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // A minimum date above zero shows that the picker was bounded rather than left open.
        assertTrue("the purchase period limits the date", date.getDatePicker().getMinDate() > 0);
        // DatePicker months are zero-based, so the 10 passed here reaches the request as month 11
        // in PDATE.
        date.updateDate(2026, 10, 15);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        type(product, R.id.etProductId, serial);
        type(product, R.id.etProductCode, code);
        pickPhoto(product.findViewById(R.id.vProductPic));
    }

    private void fillUser(boolean address) throws Exception {
        type(screen(), R.id.etUserName, "林小華");
        // The address block is optional; the campaign form without an address passes false and
        // expects an empty POST.
        if (address) {
            tap(R.id.tvUserCity);
            choose(0);
            tap(R.id.tvUserArea);
            choose(1);
            type(screen(), R.id.etUserAddress, "仁愛路四段 1 號");
        }
        type(screen(), R.id.etUserPhone, "0912345678");
        type(screen(), R.id.etUserTel1, "02");
        type(screen(), R.id.etUserTel2, "27001234");
        tap(R.id.tvPath);
        // Position 1 of the channel list is what the request later carries as BUYCHANNEL "2".
        choose(1);
        type(screen(), R.id.etStore, "信義 3C 旗艦館");
        type(screen(), R.id.etInvoice, "AB12345678");
    }

    @Test
    public void kindTabsNarrowTheListAndRowsOpenTheirPages() {
        openList();
        // Under the default tab, both campaigns are listed.
        assertTrue(texts(activity.findViewById(R.id.rvProduct)).containsAll(Arrays.asList("冷氣登錄送好禮", "美髮家電登錄抽獎")));
        assertTrue(leftOf(rowOf("冷氣登錄送好禮"), "活動辦法", "得獎名單"));
        clickText(screen(), "美容家電");
        List<String> rows = texts(activity.findViewById(R.id.rvProduct));
        assertTrue(rows.contains("美髮家電登錄抽獎"));
        assertFalse(rows.contains("冷氣登錄送好禮"));
        clickText(screen(), "空調");
        // After switching back to the 空調 tab, the rebuilt row must still put 活動辦法 left of 得獎名單.
        assertTrue("the buttons keep their order", leftOf(rowOf("冷氣登錄送好禮"), "活動辦法", "得獎名單"));
        clickText(screen(), "活動辦法");
        assertEquals("https://www.example.com/oa1/rules", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        rowOf("冷氣登錄送好禮").findViewById(R.id.vGo).performClick();
        settle();
        assertTrue(texts(screen()).containsAll(Arrays.asList("冷氣登錄送好禮", "我要登錄")));
    }

    @Test
    public void menuShowsJoinOnlyWhenTheActivityTakesRegistrations() {
        // The mock data is changed before startApp so that the second campaign loads with
        // registrations switched off, and its menu then hides vJoin.
        server.data().getAsJsonArray("onlineActs").get(1).getAsJsonObject().addProperty("TimeAddSW", "0");
        openList();
        rowOf("美髮家電登錄抽獎").findViewById(R.id.vGo).performClick();
        settle();
        assertTrue(texts(screen()).contains("美髮家電登錄抽獎"));
        assertEquals(View.GONE, activity.findViewById(R.id.vJoin).getVisibility());
        clickText(screen(), "查詢登錄資料");
        assertTrue(texts(screen()).containsAll(Arrays.asList("美髮家電登錄抽獎", "姓名 / 公司名稱", "查詢")));
    }

    @Test
    public void completeFormRegistersThePurchase() throws Exception {
        openForm("冷氣登錄送好禮");
        assertTrue(texts(screen()).contains("購買指定冷氣並完成登錄，即可獲得商品卡。"));
        View product = activity.findViewById(R.id.vProduct1);
        type(product, R.id.etProductId, "SN9999");
        // A serial and code that the server rejects make the device field show the error as its
        // hint while its text stays empty.
        type(product, R.id.etProductCode, "X");
        assertEquals("產品序號或驗證碼錯誤", ((TextView) product.findViewById(R.id.tvProductDevice)).getHint().toString());
        assertEquals("the message is no model", "", ((TextView) product.findViewById(R.id.tvProductDevice)).getText().toString());
        fillProduct(product, "SN1001", "V001");
        assertEquals("CS-100", ((TextView) product.findViewById(R.id.tvProductDevice)).getText().toString());
        clickText(screen(), "新增登錄產品");
        // 新增登錄產品 appends a second product form as child 1 of the vProduct container.
        View second = ((android.view.ViewGroup) activity.findViewById(R.id.vProduct)).getChildAt(1);
        fillProduct(second, "SN1002", "V002");
        fillUser(true);
        type(screen(), R.id.etUserId, "A123456789");
        // Each choice dialog gets a tap and then a cancel; the request still carries the channel
        // and ID type shown before, "2" and "A".
        tapThenCancel(R.id.tvPath, 3);
        tapThenCancel(R.id.tvUserId, 1);
        pickPhoto(activity.findViewById(R.id.vInvoicePic));
        type(screen(), R.id.etBankCode, "812");
        type(screen(), R.id.etBankAccount, "00012345678");
        pickPhoto(activity.findViewById(R.id.vBankPic));
        // The privacy box must be ticked before submit; the no-address test shows that a submit
        // without it records nothing.
        activity.findViewById(R.id.ivPrivacy).performClick();
        settle();
        clickText(screen(), "送出登錄");
        assertEquals(2, server.registrations.size());
        JsonObject registration = server.registrations.get(1);
        // POST holds the code of the area picked in fillUser at city position 0, area position 1.
        assertEquals("106", registration.get("POST").getAsString());
        assertEquals("a cancelled choice keeps the shown one", Arrays.asList("2", "A"),
                Arrays.asList(registration.get("BUYCHANNEL").getAsString(), registration.get("PERSONID").getAsString()));
        assertEquals("AB12345678", registration.get("INVNO").getAsString());
        assertEquals(2, registration.getAsJsonArray("models").size());
        assertEquals("20261115", registration.getAsJsonArray("models").get(1).getAsJsonObject().get("PDATE").getAsString());
        // A non-empty regGuar shows that the first product's photo was sent with the model.
        assertFalse(registration.getAsJsonArray("models").get(0).getAsJsonObject().get("regGuar").getAsString().isEmpty());
        clickInDialog("成功", "確認");
        assertEquals("https://www.example.com/oa1/survey", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        // After success, the campaign's survey page opens and the stored url preference is
        // emptied.
        assertEquals("", new SharedPreferencesUtils(activity).getValue("url"));
    }

    @Test
    public void formRulesStopTheSubmit() throws Exception {
        openForm("冷氣登錄送好禮");
        View product = activity.findViewById(R.id.vProduct1);
        fillProduct(product, "SN1001", "V001");
        // Nine clicks on top of the first form give 10 forms, the point at which the add button is
        // hidden; deleting the tenth shows it again.
        for (int i = 1; i < 10; i++) {
            clickText(screen(), "新增登錄產品");
        }
        assertEquals(10, ((android.view.ViewGroup) activity.findViewById(R.id.vProduct)).getChildCount());
        assertEquals(View.GONE, activity.findViewById(R.id.vAddProduct).getVisibility());
        clickText(((android.view.ViewGroup) activity.findViewById(R.id.vProduct)).getChildAt(9), "刪除");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.vAddProduct).getVisibility());
        fillUser(true);
        type(screen(), R.id.etInvoice, "ZZ12345678");
        type(screen(), R.id.etUserId, "A123456780");
        clickText(screen(), "送出登錄");
        // Both failures come back in one dialog, each line ending in a newline: the ID differs
        // from the accepted one only in its last digit, and the invoice starts with ZZ.
        assertTrue(dialogTexts().contains("身分證號格式錯誤\n發票號碼錯誤\n"));
        // The count stays at its starting 1, so nothing was sent.
        assertEquals(1, server.registrations.size());
    }

    @Test
    public void formWithoutAddressSubmitsWithoutADistrict() throws Exception {
        openForm("美髮家電登錄抽獎");
        fillProduct(activity.findViewById(R.id.vProduct1), "HD5001", "H501");
        fillUser(false);
        type(screen(), R.id.etInvoice, "EF12345678");
        clickText(screen(), "送出登錄");
        // The first submit, made without ticking privacy, adds no registration.
        assertEquals(1, server.registrations.size());
        activity.findViewById(R.id.ivPrivacy).performClick();
        settle();
        clickText(screen(), "送出登錄");
        // Without an address block, POST is sent as an empty string.
        assertEquals("", server.registrations.get(1).get("POST").getAsString());
        clickInDialog("成功", "確認");
        // Confirming success returns the app to the Home tab.
        assertEquals(R.id.HomeFragment, activity.nav_view.getSelectedItemId());
    }
}
