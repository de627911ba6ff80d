/*
 * Drives one load of a page's popular-product list into an adapter and an empty view, and keeps
 * the adapter in step with like events. load stores the adapter and empty view, registers a like
 * subscriber, starts the query and shows progress. The data loader then calls onLoadSuccess or
 * onLoadError. On success, a popular section and one section per named subcategory are added,
 * skipping null nodes and empty sections. unload cancels the loader's tasks and unregisters the
 * subscriber.
 */
package com.facebook.localinfo.popular;

import android.content.res.Resources;

import com.facebook.R;
import com.facebook.inject.InjectorLike;
import com.facebook.localinfo.event.LocalInfoEventBus;
import com.facebook.localinfo.event.LocalInfoEvents$PageProductLikeUpdatedEvent;
import com.facebook.localinfo.event.LocalInfoEvents$PageProductLikeUpdatedSubscriber;
import com.facebook.localinfo.protocol.graphql.FetchPopularProductListGraphQLInterfaces$AllProducts;
import com.facebook.localinfo.protocol.graphql.FetchPopularProductListGraphQLInterfaces$AllProducts$PageProductLists;
import com.facebook.localinfo.protocol.graphql.FetchPopularProductListGraphQLInterfaces$AllProducts$PageProductLists$Edges;
import com.facebook.localinfo.protocol.graphql.FetchPopularProductListGraphQLInterfaces$PageProductSublists$Edges;
import com.facebook.localinfo.protocol.graphql.FetchPopularProductListGraphQLInterfaces$PageProductSublists$Edges$Node$PageProductListProducts;
import com.facebook.localinfo.protocol.graphql.FetchPopularProductListGraphQLInterfaces$PageProductSublists$Edges$Node$PageProductListProducts$PageProductListProductsEdges;
import com.facebook.localinfo.protocol.graphql.FetchPopularProductListGraphQLInterfaces$PopularProductListData;
import com.facebook.localinfo.protocol.graphql.PopularProductFragmentsInterfaces$PopularProducts$PopularAtProducts;
import com.facebook.localinfo.protocol.graphql.PopularProductFragmentsInterfaces$PopularProducts$PopularAtProducts$Edges;
import com.facebook.video.settings.abtest.ResourcesMethodAutoProvider;
import com.facebook.widget.listview.EmptyListViewItem;
import com.google.common.base.Strings;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Loads the full popular product list for a page and offers a way to bind the loaded data to an
 * adapter and the relevant loading/empty views.
 */
public class PopularProductListController implements PopularProductDataLoader$LoadPopularProductListInitialDataCallback {
  private final LocalInfoEventBus eventBus;
  private final PopularProductDataLoader dataLoader;
  private final Resources resources;

  /**
   * The adapter to update when we've loaded data or when an item is liked/unliked.
   */
  PopularProductListAdapter adapter;

  /**
   * The view to update to indicate success or failure.
   */
  private EmptyListViewItem emptyView;

  /**
   * Listener for "like" events occurring elsewhere.
   *
   * Held during the view's lifetime and removed on {@link #unload()}.
   */
  private LocalInfoEvents$PageProductLikeUpdatedSubscriber likeSubscriber;

  public static PopularProductListController getInstance(InjectorLike injector) {
    return new PopularProductListController(
        LocalInfoEventBus.getInstance(injector),
        PopularProductDataLoader.getInstance(injector),
        ResourcesMethodAutoProvider.getInstance(injector));
  }

  @Inject
  public PopularProductListController(LocalInfoEventBus eventBus, PopularProductDataLoader dataLoader, Resources resources) {
    this.eventBus = eventBus;
    this.dataLoader = dataLoader;
    this.resources = resources;
  }

  /**
   * The fields are stored before the load starts because the callbacks and the subscriber read
   * them.
   */
  public final void load(String pageId, PopularProductListAdapter adapter, EmptyListViewItem emptyView) {
    this.adapter = adapter;
    this.emptyView = emptyView;

    // A fresh subscriber is created on each load; unload unregisters whichever one was registered
    // last.
    this.likeSubscriber = this.createLikeSubscriber();
    this.eventBus.register(this.likeSubscriber);

    this.dataLoader.loadInitialData(pageId, this);
    this.emptyView.showProgress(true);
  }

  public final void unload() {
    this.dataLoader.cancelAll();
    this.eventBus.unregister(this.likeSubscriber);
  }

  @Override
  public final void onLoadSuccess(@Nullable FetchPopularProductListGraphQLInterfaces$PopularProductListData data) {
    if (data != null) {
      // The cast assumes the data object also implements AllProducts.
      this.addPopularSection(data.getPopularAtProducts());
      this.addSubcategorySections(((FetchPopularProductListGraphQLInterfaces$AllProducts)data).pageProductLists());
    }
    // Refreshes even when data is null, leaving the list empty.
    this.adapter.notifyDataSetChanged();
    this.emptyView.showProgress(false);
    // The no-items message shows only if the adapter ended up with no rows.
    this.emptyView.setMessage(this.resources.getString(R.string.page_product_no_items_message));
  }

  @Override
  public final void onLoadError() {
    this.emptyView.showProgress(false);
    this.emptyView.setMessage(this.resources.getString(R.string.page_product_load_error_message));
  }

  private void addPopularSection(@Nullable PopularProductFragmentsInterfaces$PopularProducts$PopularAtProducts data) {
    // A missing or empty popular list adds no section.
    if (data == null || data.getEdges().isEmpty()) {
      return;
    }
    PageProductListSection popularSection = new PageProductListSection(this.resources.getString(R.string.popular_items_section_title));
    for (PopularProductFragmentsInterfaces$PopularProducts$PopularAtProducts$Edges edge : data.getEdges()) {
      if (edge.getNode() != null) {
        popularSection.addProduct(edge.getNode());
      }
    }
    // The section is added only if at least one node had a non-null ID, because addProduct drops
    // products without an ID.
    if (popularSection.getProductCount() > 0) {
      this.adapter.addSection(popularSection);
    }
  }

  private void addSubcategorySections(@Nullable FetchPopularProductListGraphQLInterfaces$AllProducts$PageProductLists data) {
    if (data == null) {
      return;
    }
    if (data.edges().isEmpty()) {
      return;
    }

    // If there is only a single list, we don't need to show the list name.
    boolean singleCategoryMode = data.edges().size() == 1;

    // Top level categories
    for (FetchPopularProductListGraphQLInterfaces$AllProducts$PageProductLists$Edges edge : data.edges()) {
      // Skips a top-level list that has no node, no sublists, or an empty set of sublist edges.
      if (edge.node() == null || edge.node().pageProductListSublists() == null || edge.node().pageProductListSublists().edges().isEmpty()) {
        continue;
      }

      // Subcategories; each becomes its own section.
      for (FetchPopularProductListGraphQLInterfaces$PageProductSublists$Edges subcategoryEdge : edge.node().pageProductListSublists().edges()) {
        // Unnamed subcategories are skipped because their name is needed for the title.
        if (subcategoryEdge.node() == null || Strings.isNullOrEmpty(subcategoryEdge.node().name())) {
          continue;
        }
        // With one top-level list the title is just the subcategory name. Otherwise the list name
        // and subcategory name fill the format string; for example, lists "Food" and "Drinks" with
        // a sublist "Hot" under "Drinks" format with "Drinks" and "Hot".
        String title = singleCategoryMode
            ? subcategoryEdge.node().name()
            : (resources.getString(
                R.string.page_product_subcategory_section_title,
                edge.node().name(),
                subcategoryEdge.node().name()));
        PageProductListSection section = new PageProductListSection(title);
        addProducts(section, subcategoryEdge.node().pageProductListProducts());
        if (section.getProductCount() > 0) {
          this.adapter.addSection(section);
        }
      }
    }
  }

  /**
   * Adds every non-null product node in order; null or empty data leaves the section empty.
   */
  private static void addProducts(PageProductListSection section, @Nullable FetchPopularProductListGraphQLInterfaces$PageProductSublists$Edges$Node$PageProductListProducts data) {
    if (data == null || data.edges().isEmpty()) {
      return;
    }
    for (FetchPopularProductListGraphQLInterfaces$PageProductSublists$Edges$Node$PageProductListProducts$PageProductListProductsEdges edge : data.edges()) {
      if (edge.node() != null) {
        section.addProduct(edge.node());
      }
    }
  }

  private LocalInfoEvents$PageProductLikeUpdatedSubscriber createLikeSubscriber() {
    return new LocalInfoEvents$PageProductLikeUpdatedSubscriber() {
      @Override
      public void onEvent(LocalInfoEvents$PageProductLikeUpdatedEvent event) {
        // Null models are ignored. Any other model replaces the product with the same ID in every
        // section, and the list then refreshes.
        if (event.model != null) {
          adapter.updateProduct(event.model);
        }
      }
    };
  }

}
