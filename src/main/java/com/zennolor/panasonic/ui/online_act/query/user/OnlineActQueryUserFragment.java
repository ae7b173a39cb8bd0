/*
 * Lets a user look up their registrations for one activity. onViewCreated shows the activity's
 * image and title from the navigation arguments. button_send marks each empty input red, then
 * posts the activity id with the trimmed name and phone. While that request runs, a spinner covers
 * the form. An accepted answer navigates to the query list with the answer's data, and a refusal
 * or network failure shows a dialog. The pending request lives in a CompositeDisposable that is
 * cleared when the view goes away.
 */
package com.zennolor.panasonic.ui.online_act.query.user;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.zennolor.panasonic.MainActivity;
import com.zennolor.panasonic.R;
import com.zennolor.panasonic.net.ResponseManager;
import com.zennolor.panasonic.net.RetrofitManager;
import com.zennolor.panasonic.net.response.PanasonicResponse;
import com.zennolor.panasonic.net.response.online_act.OnlineActQueryJson;
import com.zennolor.panasonic.net.response.online_act.OnlineActQueryResponse;
import com.zennolor.panasonic.utils.DialogUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Looks up one's registrations of an activity by name (or company) and mobile number; both must be
 * filled, an empty one is marked red.
 */
public class OnlineActQueryUserFragment extends Fragment {
    /**
     * This holds the lookup request so that onDestroyView can cancel it before its callbacks touch
     * views that no longer exist.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * These public view fields are filled by ButterKnife.bind in onCreateView. They are only valid
     * between that call and the end of the view's life.
     */
    public ConstraintLayout loadingSpinKit;
    public ImageView mPhotoIv;
    public TextView mInfoTv;
    public EditText etUserNameCompany;
    public EditText etUserPhone;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_online_act_query_user, container, false);
        // Binding here, before onViewCreated, is what makes the view fields usable there.
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((MainActivity) getActivity()).navViewBlock(0);
        ((MainActivity) getActivity()).nav_view.setVisibility(View.GONE);
        // The spinner starts hidden and is shown only by a request's onStart.
        loadingSpinKit.setVisibility(View.GONE);
        // fromBundle throws IllegalArgumentException if url, actGUID or title is missing or null.
        // Opening this screen without all three crashes here.
        OnlineActQueryUserFragmentArgs args = OnlineActQueryUserFragmentArgs.fromBundle(getArguments());
        // Glide ties the load to mPhotoIv, so the load is cancelled along with the view.
        Glide.with(mPhotoIv).load(args.getUrl()).into(mPhotoIv);
        mInfoTv.setText(args.getTitle());
    }

    public void backNewsFragment() {
        getActivity().onBackPressed();
    }

    public void button_back() {
        getActivity().onBackPressed();
    }

    public void button_loading_mask() {
    }

    public void button_send() {
        // Each field is checked on its own line, so both get marked even when the first one fails.
        boolean valid = checkFilled(etUserNameCompany);
        // The checkFilled call sits on the left of && so it runs even when valid is already false.
        // With name "Lee" and a blank phone, the name box turns back to default, the phone box
        // turns red, and valid ends up false.
        valid = checkFilled(etUserPhone) && valid;
        if (!valid) {
            return;
        }
        // actGUID is read from the arguments again rather than cached; fromBundle gives the same
        // value each time.
        String actGUID = OnlineActQueryUserFragmentArgs.fromBundle(getArguments()).getActGUID();
        // The request is built on the main thread from the inputs' current text. It is sent on the
        // io scheduler and answered on the main thread, where the views can be changed.
        disposables.add(RetrofitManager.getApiOnlineAct()
                .getRaActQuery(new OnlineActQueryResponse(actGUID, etUserNameCompany.getText().toString().trim(), etUserPhone.getText().toString().trim()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<PanasonicResponse<OnlineActQueryJson>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // bringToFront lifts the spinner above the form that was laid out after
                        // it, so it covers the inputs.
                        loadingSpinKit.bringToFront();
                        loadingSpinKit.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(@NonNull PanasonicResponse<OnlineActQueryJson> response) {
                        Logger.d("onNext(" + response + ")");
                        // Success is whatever ResponseManager.isResponse accepts. Any other answer
                        // is treated as a refusal, and its message is shown.
                        if (ResponseManager.isResponse(response)) {
                            // The answer's data is the required argument of the list screen. The
                            // spinner is hidden later by onComplete.
                            NavHostFragment.findNavController(OnlineActQueryUserFragment.this).navigate(
                                    OnlineActQueryUserFragmentDirections.actionQueryUserFragmentToQueryListFragment(response.getData()));
                        } else {
                            // The dialog is attached to the activity's content root. This cast
                            // fails if the fragment is not hosted in an Activity.
                            ViewGroup group = ((Activity) getContext()).findViewById(android.R.id.content);
                            DialogUtils.customConfirmDialog(getContext(), group, response.getMessage(), null);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Logger.e("onError()" + e.toString());
                        // RxJava calls either onError or onComplete, never both. So the error path
                        // has to hide the spinner itself.
                        loadingSpinKit.setVisibility(View.GONE);
                        ViewGroup group = ((Activity) getContext()).findViewById(android.R.id.content);
                        DialogUtils.customConfirmDialog(getContext(), group, "網路異常，請確認網路連線後再試一次", null);
                    }

                    @Override
                    public void onComplete() {
                        loadingSpinKit.setVisibility(View.GONE);
                    }
                }));
    }

    private boolean checkFilled(EditText field) {
        // Text made only of spaces counts as empty, because it is trimmed first.
        boolean filled = !field.getText().toString().trim().isEmpty();
        // The background switches both ways, so a field that was red goes back to the default once
        // it is filled.
        field.setBackgroundResource(filled ? R.drawable.bg_online_act_enter_default : R.drawable.bg_online_act_enter_error);
        return filled;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear disposes the pending request but leaves the container open for new requests. A
        // view recreated later can still add to it, which dispose would not allow.
        disposables.clear();
    }
}
