/*
 * Shows a web page inside the dashboard in a WebView. setupWebView hides the fragment's title bar
 * and the activity's account section and right icon, turns on the host progress bar, configures
 * and loads the page, and installs a back-key handler. The project's WebViewClient reports page
 * events through the WebViewClientEvents methods here, which switch the host DashboardActivity's
 * progress bar off and on.
 */
package app.bank;

import app.binding.WebViewBinding;

import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.selrovik.ui.activities.DashboardActivity;
import com.selrovik.utils.WebViewClient;

public class WebViewFragment extends Fragment implements WebViewClient.WebViewClientEvents {

    private WebViewBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = WebViewBinding.inflate(inflater, container, false);
        setupWebView();
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Child views are removed before destroy, and the WebView cannot be used after destroy.
        binding.webView.removeAllViews();
        binding.webView.destroy();
    }

    private void setupWebView() {
        binding.sectionTitleBar.getRoot().setVisibility(View.GONE);
        // Progress is switched on before loading, so it shows until hideProgress is called.
        showProgress();
        ((DashboardActivity) requireActivity()).hideAccountSection();
        ((DashboardActivity) requireActivity()).hideRightIcon();
        binding.webView.setWebChromeClient(new WebChromeClient());
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setGeolocationEnabled(false);
        binding.webView.getSettings().setAllowContentAccess(false);
        binding.webView.getSettings().setAllowFileAccess(false);
        binding.webView.getSettings().setAllowFileAccessFromFileURLs(false);
        binding.webView.setWebViewClient(new WebViewClient(this));
        binding.webView.loadUrl("https://partner.example/");
        binding.webView.setOnKeyListener(this::onWebViewKey);
    }

    private boolean onWebViewKey(View v, int keyCode, KeyEvent event) {
        // Only ACTION_UP is acted on, so a single press, which sends both a down and an up event,
        // goes back one page. With no history the key is not consumed and back handling continues
        // normally.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP
                && binding.webView.canGoBack()) {
            binding.webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void hideProgress() {
        // requireActivity throws when detached, so the host bar is only touched while an
        // unfinished activity is attached.
        if(getActivity()!= null && !getActivity().isFinishing()) {
            ((DashboardActivity) requireActivity()).hideProgressBar();
        }
    }

    @Override
    public void pageRedirected(Uri uri) {
    }

    @Override
    public void showProgress() {
        if(getActivity()!= null && !getActivity().isFinishing()) {
            ((DashboardActivity) requireActivity()).showProgressBar();
        }
    }
}
