/*
 * Covers looking up registrations for one campaign and correcting a record that is found.
 * openLookup starts the app, opens the registration list and taps vSearch on the matching row;
 * lookUp fills name and phone and presses 查詢. The correction test walks the form through a
 * rejected product code, an accepted one, a cancelled area dialog and a changed phone, then reads
 * the stored record back from the mock server.
 */
package com.zennolor.panasonic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** J25, looking up registrations, and J26, correcting one. */
public class QueryTest extends AppTestSupport {
    private MainActivity activity;

    private View screen() {
        return activity.getWindow().getDecorView();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void openLookup() {
        activity = startApp();
        clickText(screen(), "登錄送");
        ViewGroup rows = activity.findViewById(R.id.rvProduct);
        // Clicks vSearch on every attached row whose texts include the campaign title.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains("冷氣登錄送好禮")) rows.getChildAt(i).findViewById(R.id.vSearch).performClick();
        }
        settle();
    }

    private void lookUp(String name, String phone) {
        type(R.id.etUserNameCompany, name);
        type(R.id.etUserPhone, phone);
        clickText(screen(), "查詢");
    }

    @Test
    public void lookupListsTheRegistrationsWithStatusAndModels() {
        openLookup();
        assertTrue(texts(screen()).contains("冷氣登錄送好禮"));
        int calls = server.calls.size();
        lookUp("", "0912345678");
        // An empty name marks its field with the error background, and the unchanged call count
        // shows that no request was sent.
        assertEquals(R.drawable.bg_online_act_enter_error,
                shadowOf(activity.findViewById(R.id.etUserNameCompany).getBackground()).getCreatedFromResId());
        assertEquals(calls, server.calls.size());
        lookUp("王大同", "0912345678");
        // A name with no records brings the no-data dialog, which is closed before the next
        // lookup.
        assertTrue(dialogTexts().contains("查無登錄資料"));
        clickInDialog("查無登錄資料", "確認");
        lookUp("林小華", "0912345678");
        List<String> rows = texts(activity.findViewById(R.id.recyclerView));
        // A found record lists its status, the rejection reason and its models joined by 、, plus
        // the edit button.
        assertTrue(rows.containsAll(Arrays.asList("林小華", "資料不全", "發票照片不清楚，請重新上傳", "CS-100、CS-200", "修改登錄資料")));
    }

    @Test
    public void correctingAPhoneNumberUpdatesTheRecord() {
        openLookup();
        lookUp("林小華", "0912345678");
        clickText(screen(), "修改登錄資料");
        type(R.id.etProductId, "SN1002");
        type(R.id.etProductCode, "V999");
        clickText(screen(), "送出");
        // A wrong verification code is refused in a dialog before the form goes on.
        assertTrue(dialogTexts().contains("產品序號或驗證碼錯誤"));
        clickInDialog("產品序號或驗證碼錯誤", "確認");
        type(R.id.etProductCode, "V002");
        clickText(screen(), "送出");
        List<String> form = texts(screen());
        // The edit form is prefilled from the stored record: both serials, the model, ID type,
        // city, district and channel.
        assertTrue(form.containsAll(Arrays.asList("SN1001", "SN1002", "CS-200", "居留證號", "台北市", "大安區", "量販店")));
        activity.findViewById(R.id.tvUserArea).performClick();
        settle();
        assertTrue(dialogTexts().contains("110-信義區"));
        // Cancelling the area dialog keeps the district already shown.
        clickInDialog("110-信義區", "取消");
        type(R.id.etUserPhone, "0987654321");
        activity.findViewById(R.id.ivPrivacy).performClick();
        settle();
        clickText(screen(), "送出修改");
        clickInDialog("成功", "確認");
        assertEquals(R.id.HomeFragment, activity.nav_view.getSelectedItemId());
        JsonObject record = server.registration("R00001");
        assertEquals("0987654321", record.get("MOBILE").getAsString());
        // Untouched fields keep their stored values: the ID type stays D, matching the 居留證號 label,
        // and the city stays 台北市, while only MOBILE changes.
        assertEquals("D", record.get("PERSONID").getAsString());
        assertEquals("台北市", record.get("CITY1").getAsString());
        // The second model's regGuar is compared with a fixed encoded value.
        assertEquals("cGhvdG8y", record.getAsJsonArray("models").get(1).getAsJsonObject().get("regGuar").getAsString());
    }
}
