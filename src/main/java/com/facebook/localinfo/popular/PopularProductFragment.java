/*
 * Shows the full popular-product list for a page whose ID and name come from the fragment
 * arguments. onCreate fills the controller and adapter fields from the context's injector.
 * onCreateView sets the title and connects the list to the adapter and the empty view.
 * onViewCreated starts the load, and onDestroyView unloads, so each view creation is paired with
 * one load and one unload.
 */
package com.facebook.localinfo.popular;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.widget.listview.BetterListView;
import com.facebook.widget.listview.EmptyListViewItem;
import com.facebook.widget.titlebar.HasTitleBar;
import com.google.common.base.Preconditions;

import javax.inject.Inject;

public class PopularProductFragment extends FbFragment {
  @Inject
  PopularProductListController listController;
  @Inject
  PopularProductListAdapter listAdapter;

  private BetterListView listView;
  private EmptyListViewItem emptyView;

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Done in onCreate because the injector is looked up from the fragment's context.
    injectMe(this);
  }

  @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Throws if the "profile_name" argument is missing, before any view is inflated.
    updateTitleBar();

    View view = inflater.inflate(R.layout.popular_product_see_all_fragment, container, false);
    this.listView = (BetterListView)this.findView(view, R.id.page_product_list);
    this.emptyView = (EmptyListViewItem)this.findView(view, R.id.page_product_empty_list_view);

    this.listView.setAdapter(this.listAdapter);
    // The empty view shows while the adapter has no rows, and it carries the progress indicator
    // and messages.
    this.listView.setEmptyView(this.emptyView);

    return view;
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Throws a NullPointerException if the page ID argument is absent, so no load starts.
    String pageId = this.getArguments().getString("com.facebook.katana.profile.id");
    Preconditions.checkNotNull(pageId);
    this.listController.load(pageId, this.listAdapter, this.emptyView);
  }

  @Override public final void onDestroyView() {
    // Cancels any pending load and unregisters the like subscriber before the view goes away.
    this.listController.unload();
    super.onDestroyView();
  }

  private void updateTitleBar() {
    String pageName = this.getArguments().getString("profile_name");
    Preconditions.checkNotNull(pageName);
    HasTitleBar titleBarHelper = this.getParentOfType(HasTitleBar.class);
    // The title is set only when a parent implements HasTitleBar.
    if (titleBarHelper != null) {
      titleBarHelper.setTitle(pageName);
    }
  }

  private static <T extends InjectableComponentWithContext> void injectMe(T component) {
    injectMembers(component, component.getContext());
  }

  private static void injectMembers(Object instance, Context context) {
    FbInjector injector = FbInjector.get(context);
    // The cast assumes the component passed to injectMe is this fragment.
    PopularProductFragment fragment = (PopularProductFragment) instance;
    fragment.listController = PopularProductListController.getInstance(injector);
    fragment.listAdapter = PopularProductListAdapter.getInstance(injector);
  }
}
