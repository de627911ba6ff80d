/*
 * Lays out PageProductListSection objects as a header row followed by product rows, and hands
 * product binding to PageProductViewController. Sections are shown in the order they are added and
 * are never removed here. updateProduct pushes a changed model into every section and then
 * refreshes the list.
 */
package com.facebook.localinfo.popular;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.fbui.widget.contentview.ContentViewWithButton;
import com.facebook.inject.InjectorLike;
import com.facebook.localinfo.protocol.graphql.PopularProductFragmentsInterfaces$PageProduct;
import com.facebook.widget.listview.SectionedListAdapter;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

public class PopularProductListAdapter extends SectionedListAdapter {

  private final PageProductViewController viewController;
  /**
   * Insertion order is display order.
   */
  private List<PageProductListSection> sections;

  /**
   * Returns a new adapter on every call.
   */
  public static PopularProductListAdapter getInstance(InjectorLike injector) {
    return new PopularProductListAdapter(PageProductViewController.getInstance(injector));
  }

  @Inject
  public PopularProductListAdapter(PageProductViewController viewController) {
    this.viewController = viewController;
    this.sections = Lists.newArrayList();
  }

  public final void addSection(PageProductListSection section) {
    this.sections.add(section);
  }

  /**
   * Updates product information across all sections based on its ID.
   */
  public final void updateProduct(PopularProductFragmentsInterfaces$PageProduct newModel) {
    // Each section swaps in the product with the same ID, so a product listed in two sections is
    // updated in both. Sections without that ID are left unchanged.
    for (PageProductListSection section : this.sections) {
      section.replaceProduct(newModel);
    }
    // Refreshes even when no section held the ID.
    this.notifyDataSetChanged();
  }

  @Override
  public int getViewTypeCount() {
    // Two view types; every value returned from the view-type methods must be an ordinal below
    // this count.
    return PopularProductListAdapter$ViewType.values().length;
  }

  protected final int getSectionCount() {
    return this.sections.size();
  }

  protected final View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
    // The list recycles views per view type, so a recycled header is always a TextView.
    TextView headerView = (TextView) convertView;
    if (headerView == null) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      headerView = (TextView) inflater.inflate(R.layout.popular_product_section_title, parent, false);
    }
    headerView.setText(sections.get(section).getTitle());
    return headerView;
  }

  protected final int getSectionHeaderViewType(int section) {
    return PopularProductListAdapter$ViewType.SECTION_HEADER.ordinal();
  }

  protected final Object getSection(int section) {
    return sections.get(section);
  }

  protected final int getItemCount(int section) {
    return sections.get(section).getProductCount();
  }

  private PopularProductFragmentsInterfaces$PageProduct getProduct(int section, int position) {
    return sections.get(section).getProduct(position);
  }

  protected final Object getChild(int section, int position) {
    return getProduct(section, position);
  }

  protected final View getItemView(int section, int position, boolean isFirst, View convertView, ViewGroup parent) {
    // Recycled views here come from product rows only, so the cast to ContentViewWithButton holds.
    ContentViewWithButton view = convertView == null ? PageProductViewController.inflateButton(parent) : (ContentViewWithButton) convertView;
    viewController.bindProduct(view, getProduct(section, position));
    return view;
  }

  /**
   * No row is selectable; taps act only through the like button.
   */
  protected final boolean isItemSelectable(int position, int row) {
    return false;
  }

  protected final int getItemViewType(int section, int position) {
    return PopularProductListAdapter$ViewType.PAGE_PRODUCT.ordinal();
  }
}
