/*
 * Row kinds for the adapter; their ordinals serve as view-type IDs.
 */
package com.facebook.localinfo.popular;

enum PopularProductListAdapter$ViewType {
        SECTION_HEADER,
        PAGE_PRODUCT
    }
