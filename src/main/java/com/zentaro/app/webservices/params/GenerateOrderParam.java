/*
 * A class with no fields or methods, so its instances carry no data.
 */
package com.zentaro.app.webservices.params;

public class GenerateOrderParam {

}
