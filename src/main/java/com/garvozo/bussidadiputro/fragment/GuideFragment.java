/*
 * Shows a bundled HTML guide page from the app's assets in a WebView, and destroys that WebView
 * when the fragment's view goes away.
 */
package com.garvozo.bussidadiputro.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.garvozo.bussidadiputro.R;

public class GuideFragment extends Fragment {

   public View rootView;
   public WebView webView;

   public GuideFragment() {
      // Required empty public constructor
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      rootView = inflater.inflate(R.layout.fragment_guide, container, false);
      webView = rootView.findViewById(R.id.web);
      webView.loadUrl("file:///android_asset/guide.html");
      return rootView;
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();

      // Destroying the WebView releases its resources. The null check covers a view torn down
      // before onCreateView assigned the field.
      if (webView != null) {
         webView.destroy();
      }
   }
}
