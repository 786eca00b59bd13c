package com.quametec.bit.quametec.currency_exchange;

/**
 * Common type of the rows in the mixed lists of the rate and petrol screens (headers and items).
 */
public class BaseModel {
}
