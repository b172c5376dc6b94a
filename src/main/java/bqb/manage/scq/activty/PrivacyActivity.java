/*
 * Shows either the privacy policy or the user agreement in a WebView, chosen by the "type" extra
 * that launch sets. The page address is requested from the server under api/getPolicyInfo; a reply
 * with code 200 loads the returned page path, while any other code or a failed request loads the
 * bundled HTML asset instead. Once any page finishes loading, two JavaScript functions in it are
 * called to insert the company and app names.
 */
package bqb.manage.scq.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import bqb.manage.scq.base.BaseActivity;
import bqb.manage.scq.entity.ChannelIdConfig;
import bqb.manage.scq.entity.PolicyInfoModel;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.h_2;

import l.f.i.p;

import zuobqb.shoudiy.sskh.R;

public class PrivacyActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    /**
     * Type 0 opens the privacy policy; every other value opens the user agreement.
     */
    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void initViews() {
        int type = getIntent().getIntExtra("type", 0);

        // JavaScript must be on for the setCompany and textModify calls made after each page load.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Each string is wrapped in single quotes inside the script, e.g.
                // setCompany('<company name>'); the returned value is ignored.
                webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });
                webView.evaluateJavascript("textModify('" + getString(org.litepal.R.string.app_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });
            }
        });
        // getIntExtra defaults to 0, so an intent without "type" shows the privacy policy.
        if (type == 0) {
            topBar.setTitle("隐私政策");
            loadPrivacyPolicy();
        } else {
            topBar.setTitle("用户协议");
            loadUserAgreement();
        }
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
    }

    private void loadPrivacyPolicy() {
        // The loading indicator shown here is hidden in onComplete or onError, not when the
        // response arrives.
        showLoading("加载中...");
        // The request carries umengid and channelId as parameters; the reply is parsed into
        // PolicyInfoModel.
        p.n("api/getPolicyInfo")
                .d("umengid", "zuobqb.shoudiy.sskh")
                .d("channelId", ChannelIdConfig.getValue())
                .b(PolicyInfoModel.class)
                .g(h_2.c(this))
                .a(new h.a.a.g.a<PolicyInfoModel>() {
                    @Override
                    public void d(PolicyInfoModel policyInfoModel) {
                        System.out.println("onNext: " + policyInfoModel);
                        // Code 200 means getObj().getPageUrl() is appended to the server base; any
                        // other code falls back to privacy_policy.html from the app assets.
                        if (policyInfoModel.getCode() == 200) {
                            webView.loadUrl("http://203.0.113.10/m/" + policyInfoModel.getObj().getPageUrl());
                        } else {
                            webView.loadUrl("file:///android_asset/privacy_policy.html");
                        }
                    }

                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failed request also falls back to the bundled policy page, after
                        // hiding the loading indicator.
                        System.out.println("onError: " + throwable.getMessage());
                        hideLoading();
                        webView.loadUrl("file:///android_asset/privacy_policy.html");
                    }
                });
    }

    /**
     * Same flow as loadPrivacyPolicy; only the umengid value, which gains the .UserRule suffix,
     * and the fallback asset user_agreement.html differ.
     */
    private void loadUserAgreement() {
        showLoading("加载中...");
        p.n("api/getPolicyInfo")
                .d("umengid", "zuobqb.shoudiy.sskh.UserRule")
                .d("channelId", ChannelIdConfig.getValue())
                .b(PolicyInfoModel.class)
                .g(h_2.c(this))
                .a(new h.a.a.g.a<PolicyInfoModel>() {
                    @Override
                    public void d(PolicyInfoModel policyInfoModel) {
                        System.out.println("onNext: " + policyInfoModel);
                        if (policyInfoModel.getCode() == 200) {
                            webView.loadUrl("http://203.0.113.10/m/" + policyInfoModel.getObj().getPageUrl());
                        } else {
                            webView.loadUrl("file:///android_asset/user_agreement.html");
                        }
                    }

                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        System.out.println("onError: " + throwable.getMessage());
                        hideLoading();
                        webView.loadUrl("file:///android_asset/user_agreement.html");
                    }
                });
    }
}
