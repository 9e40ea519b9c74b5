/*
 * Read-only contract for a category tree: each node gives its details, three image variants and
 * its child categories as ICategory.
 */
package com.peltavel.water.client.data.Category;

import java.util.List;

public interface ICategory {

    int getId();

    String getName();

    String getDescription();

    int getSubcategorySize();

    String getImageSmall();

    String getImageLarge();

    String getImageIcon();

    List<ICategory> getSubCategory();
}
