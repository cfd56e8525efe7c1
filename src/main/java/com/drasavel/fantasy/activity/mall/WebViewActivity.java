/*
 * Opens the pay page for one good inside an AgentWeb view. The good's goodsId and strategyId build
 * a charge address, which is URL-encoded into a redirect address. The session token is synced as a
 * cookie for that address before loading. Pause, resume and destroy are forwarded to AgentWeb, and
 * leaving the screen posts UPDATE_MY_WEALTH.
 */
package com.drasavel.fantasy.activity.mall;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.drasavel.fantasy.R;
import com.drasavel.fantasy.base.BaseActivityWithTitle;
import com.drasavel.fantasy.base.Event;
import com.drasavel.fantasy.databinding.WebViewBinding;
import com.drasavel.fantasy.model.entity.Good;
import com.drasavel.fantasy.model.entity.MessageEvent;
import com.drasavel.fantasy.util.UserSession;
import com.just.library.AgentWeb;
import com.just.library.AgentWebConfig;

import org.greenrobot.eventbus.EventBus;

import java.net.URLEncoder;

public class WebViewActivity extends BaseActivityWithTitle {

  private WebViewBinding binding;
  private AgentWeb agentWeb;

  private void loadPayPage(Good good) {
    // Strips the "Bearer " prefix from the auth header, so "Bearer abc" becomes the cookie
    // "token=abc".
    String piuk_token = "token=" + UserSession.getAuthHeader(this).replace("Bearer ", "");
    // Encoding keeps the inner query's & and = from splitting the outer redirectUrl parameter.
    String parameter =
        URLEncoder.encode("https://api.shop.example/charge?goodsId=" + good.getGoodsId() + "&strategyId=" + good.getStrategyId());
    String url = "https://api.shop.example/redirect?redirectUrl=" + parameter;
    // The session token reaches the pay page as a cookie
    AgentWebConfig.syncCookie(url, piuk_token);
    // Layout params of -1 are MATCH_PARENT, so the page fills the container.
    agentWeb = AgentWeb.with(this)
        .setAgentWebParent(binding.container, new LinearLayout.LayoutParams(-1, -1))
        .useDefaultIndicator()
        .defaultProgressBarColor()
        .setReceivedTitleCallback(null)
        .createAgentWeb()
        .ready()
        .go(url);
  }

  @Override protected void initContent(Bundle savedInstanceState) {
    binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view);
    binding.setViewModel(this);
    Good good = (Good) getIntent().getExtras().get("BUNDLE_KEY_GOOD");
    loadPayPage(good);
  }

  /**
   * The event is posted before teardown, so listeners refresh wealth whether or not a payment went
   * through.
   */
  @Override protected void onDestroy() {
    MessageEvent<String> event =
        new MessageEvent(Event.UPDATE_MY_WEALTH.ordinal(), "");
    EventBus.getDefault().post(event);
    agentWeb.getWebLifeCycle().onDestroy();
    super.onDestroy();
  }

  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Keys that AgentWeb handles stop here; all others reach the activity.
    if (agentWeb.handleKeyEvent(keyCode, event)) {
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override protected void onPause() {
    agentWeb.getWebLifeCycle().onPause();
    super.onPause();
  }

  @Override protected void onResume() {
    setStatusBar(binding.statusBar);
    agentWeb.getWebLifeCycle().onResume();
    super.onResume();
  }
}
