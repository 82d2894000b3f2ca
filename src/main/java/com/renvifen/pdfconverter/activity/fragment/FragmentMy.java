/*
 * Personal-centre tab that shows the user's phone number and VIP status, opens the feedback, VIP,
 * agreement and about screens from its rows, and logs out. Each time it resumes, it asks the
 * shared HttpManager for user info and registers a callback that refreshes the header on success;
 * onPause removes that callback. Like the home tab, it inflates and binds its layout once and
 * reuses the cached view afterwards.
 */
package com.renvifen.pdfconverter.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.renvifen.pdfconverter.R;
import com.renvifen.pdfconverter.activity.LoginActivity;
import com.renvifen.pdfconverter.activity.personcenter.AboutActivity;
import com.renvifen.pdfconverter.activity.personcenter.FeedBackActivity;
import com.renvifen.pdfconverter.activity.personcenter.VipCenterActivity;
import com.renvifen.pdfconverter.activity.personcenter.WebAgreeActivity;
import com.renvifen.pdfconverter.http.HttpManager;
import com.renvifen.pdfconverter.http.RequestCallBack;
import com.renvifen.pdfconverter.utils.SharedPreferencesUtil;
import com.renvifen.pdfconverter.utils.ToastUtils;
import com.renvifen.pdfconverter.utils.ad.AdVideoCallBack;
import com.renvifen.pdfconverter.utils.ad.TTAdManagerHolder;

public class FragmentMy extends Fragment implements View.OnClickListener {
    @BindView(R.id.my_head_image)
    ImageView myHeadImage;
    @BindView(R.id.nickName)
    TextView nickName;
    @BindView(R.id.vipStatus)
    TextView vipStatus;
    @BindView(R.id.openVip)
    AppCompatButton openVip;
    @BindView(R.id.my_rlayout_img1)
    ImageView myRlayoutImg1;
    @BindView(R.id.my_rlayout_img2)
    ImageView myRlayoutImg2;
    @BindView(R.id.my_rlayout_img3)
    ImageView myRlayoutImg3;
    @BindView(R.id.my_rlayout_img4)
    ImageView myRlayoutImg4;
    @BindView(R.id.my_rlayout_img5)
    ImageView myRlayoutImg5;
    @BindView(R.id.my_rlayout_img6)
    ImageView myRlayoutImg6;
    @BindView(R.id.rlayout1)
    RelativeLayout rlayout1;
    @BindView(R.id.rlayout2)
    RelativeLayout rlayout2;
    @BindView(R.id.rlayout3)
    RelativeLayout rlayout3;
    @BindView(R.id.rlayout4)
    RelativeLayout rlayout4;
    @BindView(R.id.rlayout5)
    RelativeLayout rlayout5;
    @BindView(R.id.rlayout6)
    RelativeLayout rlayout6;
    @BindView(R.id.Back)
    ImageView Back;
    @BindView(R.id.Image)
    ImageView Image;
    @BindView(R.id.TvTitle)
    TextView TvTitle;
    /**
     * Cached root view. The bound view fields stay valid across onCreateView calls because binding
     * happens only on the first inflation.
     */
    private View view;
    private Unbinder unbinder;
    private TTAdManagerHolder ttAdManagerHolder;
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
            }
            return false;
        }
    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Detaching the cached view from its earlier parent lets it go into a new container
        // without the already-has-parent error.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.fragment_my, container, false);
            ButterKnife.bind(this, view);
            initView();
        }
        return view;
    }

    private void initView() {
        Back.setVisibility(View.GONE);
        Image.setVisibility(View.GONE);
        TvTitle.setText("个人中心");
        // Row 2 starts hidden, so its ad-video branch in onClick runs only while the row is
        // visible.
        rlayout2.setVisibility(View.GONE);
        // Fetched once and reused by every click on the ad row.
        ttAdManagerHolder = TTAdManagerHolder.getInstance();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The request result is reported through the callback registered next, not returned here;
        // on success the header is refreshed from stored preferences.
        HttpManager.getInstance().getUserInfo(getActivity());
        HttpManager.getInstance().setCallBack(new RequestCallBack() {
            @Override
            public void callBack(String msg, boolean success) {
                if (success) {
                    // The null check skips the refresh when the views are not bound.
                    if (nickName != null) {
                        initNickName();
                    }
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // 单例不再持有本页面的回调，onResume 会重新设置
        HttpManager.getInstance().setCallBack(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * ButterKnife routes clicks from these eight views here, and the same method serves as the
     * fragment's View.OnClickListener.
     */
    @OnClick({R.id.rlayout1, R.id.rlayout2, R.id.rlayout3, R.id.rlayout4, R.id.rlayout5, R.id.rlayout6, R.id.openVip, R.id.nickName})
    @Override
    public void onClick(View v) {
        // Each row opens its own screen. The two agreement rows both open WebAgreeActivity with
        // status "person", with type "0" for row 3 and "1" for row 4.
        switch (v.getId()) {
            case R.id.openVip:
                Intent intent1 = new Intent(getActivity(), VipCenterActivity.class);
                startActivity(intent1);
                break;
            case R.id.rlayout1:
                Intent intent = new Intent(getActivity(), FeedBackActivity.class);
                startActivity(intent);
                break;
            case R.id.rlayout2:
                // The ad is set up and shown before the callback is set. The callback shows the
                // "over" toast whatever value isDone reports.
                ttAdManagerHolder.initAd(getActivity());
                ttAdManagerHolder.showVedio(getActivity());
                ttAdManagerHolder.setCallBack(new AdVideoCallBack() {
                    @Override
                    public void callback(boolean isDone) {
                        ToastUtils.showToast(getActivity(), "over");
                    }
                });
                break;
            case R.id.rlayout3:
                Intent intent2 = new Intent(getActivity(), WebAgreeActivity.class);
                intent2.putExtra("type", "0");
                intent2.putExtra("status", "person");
                startActivity(intent2);
                break;
            case R.id.rlayout4:
                Intent intent3 = new Intent(getActivity(), WebAgreeActivity.class);
                intent3.putExtra("type", "1");
                intent3.putExtra("status", "person");
                startActivity(intent3);
                break;
            case R.id.rlayout5:
                Intent intent4 = new Intent(getActivity(), AboutActivity.class);
                startActivity(intent4);
                break;
            case R.id.rlayout6:
                // Logout sets isLogin to "0", opens the login screen and finishes the host
                // activity, so Back does not return to this tab.
                SharedPreferencesUtil.putString(getActivity(), "isLogin", "0");
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
                break;
        }
    }

    /**
     * Shows the stored userTelephone as the nickname and picks the status line from the stored vip
     * flag: "1" gives the VIP welcome, and any other value gives the upgrade prompt.
     */
    private void initNickName() {
        nickName.setText(SharedPreferencesUtil.getString(getActivity(), "userTelephone"));//昵称
        if (SharedPreferencesUtil.getString(getActivity(), "vip").equals("1")) {
            vipStatus.setText("欢迎尊贵的VIP用户，继续享受VIP权益！");
        } else {
            vipStatus.setText("升级会员，无限次数使用PDF转换工具");
        }
    }
}
