/*
 * Marker interface with no members, implemented by Category and JmCoordinate.
 */
package com.peltavel.water.client.data;

public interface IJsonModel {


}
