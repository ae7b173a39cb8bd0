package com.zennolor.panasonic.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Base64;
import android.view.WindowManager;

import com.google.android.material.badge.BadgeDrawable;
import com.orhanobut.logger.Logger;
import com.zennolor.panasonic.application.MyApplication;
import com.zennolor.panasonic.database.table.pushed_lbs;
import com.zennolor.panasonic.database.table.read_message;
import com.zennolor.panasonic.net.ResponseManager;
import com.zennolor.panasonic.net.RetrofitManager;
import com.zennolor.panasonic.net.response.PanasonicResponse;
import com.zennolor.panasonic.net.response.lbs.MessageDataJson;
import com.zennolor.panasonic.net.response.more.LogoutResponse;
import com.zennolor.panasonic.ui.message.bean.MessageListBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.litepal.LitePal;

public class Encrypt {

    /**
     * Returns the SHA-256 digest of the platform default charset bytes as Base64.
     */
    public static String sha256(String plainText)
    {
        byte[] digest;
        String base64Digest = "";
        byte[] bytes = plainText.getBytes();
        try {
            //get digest
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(bytes);
            digest = messageDigest.digest();
            //to Base64 string
            base64Digest = new String(Base64.encode(digest , Base64.DEFAULT));

        } catch (NoSuchAlgorithmException nsae) {
        }

        // An empty string is returned only if SHA-256 is unavailable.
        return base64Digest;
    }

    public static void dialog(Dialog dialog, Context context){
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Dims the content behind the dialog to half.
        params.dimAmount = 0.5f;
        dialog.getWindow().setAttributes(params);
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        // Stores an empty "dialog" preference after showing.
        new SharedPreferencesUtils(context).setValue("dialog", "");
    }

    /**
     * Fetches server messages, adds locally stored pushed messages, and updates the tab badge and
     * launcher badge with the unread count.
     */
    public static void msg(BadgeDrawable badgeDrawable, Context context){

        RetrofitManager.getApiLBS().GetMsg().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<PanasonicResponse<MessageDataJson>>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull PanasonicResponse<MessageDataJson> response) {
                        Logger.d("onNext(" + response + ")");
                        List<MessageListBean> messageListBeanList = new ArrayList<>();
                        if (ResponseManager.isResponse(response)) {
                            for (MessageDataJson.MessageListData item : response.getData().getList()) {
                                // Server messages have empty phone and map fields; local pushed
                                // rows fill those instead.
                                messageListBeanList.add(new MessageListBean(String.valueOf(item.getPushMsgID()), item.getMsgType(), item.getTitle(),
                                        item.getUrl(), item.getMsgContent(), item.getDescription(), item.getSendTime(), "", "", "", false, item.getContentTitle()));
                            }
                            List<pushed_lbs> dataList = LitePal.findAll(pushed_lbs.class);
                            for (int i = 0; i < dataList.size(); i++) {
                                String id =  String.valueOf(dataList.get(i).getLbsid());
                                messageListBeanList.add(new MessageListBean(id,dataList.get(i).getMsgType(),dataList.get(i).getTitle(),
                                        dataList.get(i).getUrl(),dataList.get(i).getContent(),"",dataList.get(i).getSendtime(),dataList.get(i).getPhone(),dataList.get(i).getGoogleurl()
                                        ,"",false,""));
                            }
                            // Unread equals total minus every read_message row, so it assumes each
                            // read row matches a message in this list; for example, 12 messages
                            // with 4 read gives 8.
                            int unreadCount = messageListBeanList.size() - LitePal.findAll(read_message.class).size();
                            // Zero or negative counts are stored as an empty string, meaning
                            // nothing is unread.
                            if (unreadCount > 0){
                                new SharedPreferencesUtils(MyApplication.getAppContext()).setValue("unread", String.valueOf(unreadCount));
                            }
                            else {
                                new SharedPreferencesUtils(MyApplication.getAppContext()).setValue("unread", "");
                            }
                            // The count is read back from preferences so that only the stored form
                            // drives the badge.
                            String unread_msg = new SharedPreferencesUtils(MyApplication.getAppContext()).getValue("unread");

                            if ( unread_msg == null || unread_msg.equals("")) {
                                badgeDrawable.setVisible(false);
                                ShortcutBadger.removeCount(context);
                            } else {
                                badgeDrawable.setVisible(true);
                                badgeDrawable.setNumber(Integer.parseInt(unread_msg));
                                // Shifts the badge down 15 pixels from its anchor.
                                badgeDrawable.setVerticalOffset(15);
                                ShortcutBadger.applyCount(context, Integer.parseInt(unread_msg));
                            }
                        }
                        else {
                            // Failed or non-success responses hide the badge but leave the
                            // launcher count unchanged.
                            badgeDrawable.setVisible(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("onError()" + e.toString());
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("onComplete()");
                    }
                });
    }

    /**
     * Logs out on the server, then asks the user to sign in again.
     */
    public static void allLogout (String token, Activity activity) {
        RetrofitManager.getApiLogin().Logout(new LogoutResponse(token))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<PanasonicResponse>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull PanasonicResponse response) {
                        Logger.d("onNext(" + response + ")");
                        // Local session data is cleared only when the user taps confirm; if the
                        // request errors, nothing is cleared.
                        DialogUtils.customSystemDialog(activity, "提示","請重新輸入帳號","確認",
                                (dialog,which)->{
                                    new SharedPreferencesUtils(activity).setValue("Encrypt", "");
                                    new SharedPreferencesUtils(activity).setValue("memberToken", "");
                                    // Resets the stored greeting to the signed-out text.
                                    new SharedPreferencesUtils(activity).setValue("test", "您好，請登入");
                                    new SharedPreferencesUtils(activity).setValue("login","");
                                },null,null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("onError()" + e.toString());
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("onComplete()");
                    }
                });
    }
}
