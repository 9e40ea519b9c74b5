/*
 * Holds one category as Gson reads it from JSON keys Id, Name, Image and ParentId, and builds the
 * image address from the stored file name.
 */
package com.peltavel.water.client.data.Category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.peltavel.water.client.data.IJsonModel;

public class Category implements IJsonModel {

    @Expose
    @SerializedName(value = "Id")
    private int mId;
    @Expose
    @SerializedName(value = "Name")
    private String name;
    @Expose
    @SerializedName(value = "Image")
    private String mImage;
    @Expose
    @SerializedName(value = "ParentId")
    private int mParentId;

    public int getId() {
        return mId;
    }

    public String getImageUrl() {
        // Puts the stored image name after a fixed base path. If mImage is null, Java string
        // concatenation makes the path end in "null".
        return "http://203.0.113.1:81/img/" + mImage;
    }

    public String getName() {
        return name;
    }

    public int getParentId() {
        return mParentId;
    }

    public void setId(int id) {
        mId = id;
    }

    public void setImage(String image) {
        mImage = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(int parentId) {
        mParentId = parentId;
    }

    @Override
    public String toString() {
        return "Category{" +
                "mId=" + mId +
                ", name='" + name + '\'' +
                ", mImage='" + mImage + '\'' +
                ", mParentId=" + mParentId +
                '}';
    }
}
