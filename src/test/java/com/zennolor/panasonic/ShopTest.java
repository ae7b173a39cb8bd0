/*
 * Tests the points shop from three sides: Home's balance and hot products, the shop list's
 * quantity choice, point filter and detail dialog, and an order that the mock server records.
 * openShopAs logs in with the shared helper and opens the shop through Home's more-products link.
 * chooseQuantity opens a row's quantity dialog and picks the item whose position equals the
 * number. tvTotalPoint is checked after each change, which pins how the total follows the chosen
 * and visible rows.
 */
package com.zennolor.panasonic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Test;

/** J5, Home's points and hot products, J20, the points shop list, and J21, ordering. */
public class ShopTest extends AppTestSupport {
    private MainActivity activity;

    private View screen() {
        return activity.getWindow().getDecorView();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void openShopAs(String account, String password) {
        activity = startApp();
        login(screen(), "會員登入", account, password);
        activity.findViewById(R.id.tvProductMoreText).performClick();
        settle();
    }

    /**
     * Only attached rows are searched; the test fails if the product is not among them.
     */
    private void chooseQuantity(String product, String quantity) {
        RecyclerView rows = activity.findViewById(R.id.recyclerView);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (texts(row).contains(product)) {
                row.findViewById(R.id.tvNumber).performClick();
                settle();
                choose(Integer.parseInt(quantity));
                return;
            }
        }
        throw new AssertionError(product + " not listed");
    }

    @Test
    public void homeShowsPointsAndHotProductsWithinThem() {
        activity = startApp();
        // Tapping a product while signed out brings up the login dialog instead.
        clickText(screen(), "保溫杯");
        assertTrue(dialogTexts().contains("Google 登入"));
        clickInDialog("Google 登入", "取消");
        login(screen(), "會員登入", "ben", "ben456");
        // This account holds 300 points.
        assertEquals("300", text(R.id.tvPoint));
        List<String> hot = texts(activity.findViewById(R.id.rvProduct));
        assertTrue(hot.contains("保溫杯") && hot.contains("環保購物袋"));
        // The hot list leaves out 吹風機, which costs 900 points, more than the 300 held.
        assertFalse(hot.contains("吹風機"));
        clickText(screen(), "環保購物袋");
        assertEquals("50", text(R.id.tvTotalPoint));
        // Opening 環保購物袋 from Home preselects one unit, so the total is its price of 50 and the row
        // shows 1個.
        assertTrue(texts(activity.findViewById(R.id.recyclerView)).contains("1個"));
    }

    @Test
    public void listChoosesQuantitiesFiltersAndOpensTheDetail() {
        openShopAs("amy@example.com", "amy123");
        List<String> rows = texts(activity.findViewById(R.id.recyclerView));
        assertTrue(rows.containsAll(java.util.Arrays.asList("保溫杯", "吹風機", "電動牙刷", "環保購物袋")));
        assertFalse(rows.contains("電子鍋"));
        clickText(screen(), "確認兌換");
        // Confirming with no quantity chosen is refused with a prompt.
        assertTrue(dialogTexts().contains("請選擇數量"));
        clickInDialog("請選擇數量", "確認");
        chooseQuantity("保溫杯", "2");
        // Two cups at 200 each give 400.
        assertEquals("400", text(R.id.tvTotalPoint));
        clickText(screen(), "保溫杯說明");
        assertTrue(dialogTexts().contains("保溫杯說明"));
        clickInDialog("保溫杯說明", "關閉");
        ((EditText) activity.findViewById(R.id.etMinFilterPoint)).setText("500");
        ((EditText) activity.findViewById(R.id.etMaxFilterPoint)).setText("1000");
        clickText(screen(), "篩選");
        rows = texts(activity.findViewById(R.id.recyclerView));
        assertTrue(rows.contains("吹風機") && rows.contains("電動牙刷"));
        assertFalse(rows.contains("保溫杯"));
        // Filtering to 500–1000 hides the cup, and its chosen quantity drops out of the total,
        // which becomes 0.
        assertEquals("the hidden 保溫杯 no longer counts", "0", text(R.id.tvTotalPoint));
        chooseQuantity("電動牙刷", "1");
        clickText(screen(), "確認兌換");
        rows = texts(activity.findViewById(R.id.recyclerView));
        assertTrue(rows.contains("電動牙刷") && rows.contains("1個"));
        // After confirmation, the summary lists one toothbrush, and its price of 600 is the total.
        assertEquals("600", text(R.id.tvTotalPoint));
    }

    @Test
    public void orderDeductsThePointsAndRefusesBeyondThem() {
        openShopAs("amy@example.com", "amy123");
        chooseQuantity("吹風機", "2");
        clickText(screen(), "確認兌換");
        // The first 確認兌換 opens the confirmation screen and the second places the order.
        clickText(screen(), "確認兌換");
        // Two dryers at 900 each need 1800 against a balance of 1200, so the order is refused.
        assertTrue(dialogTexts().contains("點數不足，需要 1800 點，目前剩餘 1200 點"));
        clickInDialog("點數不足，需要 1800 點，目前剩餘 1200 點", "確認");
        clickText(screen(), "返回");
        chooseQuantity("吹風機", "1");
        clickText(screen(), "確認兌換");
        clickText(screen(), "確認兌換");
        // The server records the order as account, product code and quantity.
        assertEquals("amy@example.com P2x1", server.orders.get(0));
        clickInDialog("成功", "確認");
        // 1200 minus 900 for one dryer leaves 300.
        assertEquals("300", text(R.id.tvPoint));
    }
}
