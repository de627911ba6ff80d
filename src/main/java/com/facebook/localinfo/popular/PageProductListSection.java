package com.facebook.localinfo.popular;

import com.facebook.localinfo.protocol.graphql.PopularProductFragmentsInterfaces$PageProduct;
import com.facebook.widget.listview.SectionedListSection;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.HashMap;
import java.util.List;

/**
 * A section within the popular product list.
 *
 * This also acts as an adapter to data, but not a common one like {@link android.widget.Adapter} or
 * {@link android.database.Cursor}. It similarly offers things like {@link #getProductCount()} and
 * {@link #getProduct(int)}.
 */
public class PageProductListSection implements SectionedListSection<PopularProductFragmentsInterfaces$PageProduct> {
  private final String title;
  private final List<PopularProductFragmentsInterfaces$PageProduct> products;
  /**
   * Maps product ID to its position in products. Only addProduct fills it, and products is only
   * appended to or overwritten in place, so stored positions stay valid.
   */
  private final HashMap<String, Integer> indexes;

  public PageProductListSection(String title) {
    this.title = title;
    this.products = Lists.newArrayList();
    this.indexes = Maps.newHashMap();
  }

  @Override
  public final String getTitle() {
    return this.title;
  }

  public final int getProductCount() {
    return this.products.size();
  }

  /**
   * Products without an ID are dropped and can never be found by replaceProduct. A repeated ID
   * points the index at the newest entry; the earlier entry stays in the list.
   */
  public final void addProduct(PopularProductFragmentsInterfaces$PageProduct product) {
    if (product.getId() != null) {
      this.products.add(product);
      this.indexes.put(product.getId(), this.products.size() - 1);
    }
  }

  public final PopularProductFragmentsInterfaces$PageProduct getProduct(int index) {
    return products.get(index);
  }

  /**
   * Replace a model with another one.
   *
   * @param newModel replaces the product with the same ID, if there is one
   */
  public final void replaceProduct(PopularProductFragmentsInterfaces$PageProduct newModel) {
    // A null ID finds nothing, because no null key is ever stored.
    Integer index = this.indexes.get(newModel.getId());
    if (index != null) {
      this.products.set(index, newModel);
    }
  }

  public final List getProducts() {
    return immutableProducts();
  }

  /**
   * Never holds nulls, since addProduct dereferences each product before adding it, and Guava's
   * copyOf rejects null elements.
   */
  private ImmutableList<PopularProductFragmentsInterfaces$PageProduct> immutableProducts() {
    return ImmutableList.copyOf(this.products);
  }

  public final boolean isCollapsible() {
    return false;
  }

  public final void setEnabled(boolean isEnabled) {
    // Do nothing
  }
}
