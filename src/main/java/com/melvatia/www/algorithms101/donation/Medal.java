/*
 * Three medal levels in declared order, so GOLD has ordinal 0.
 */
package com.melvatia.www.algorithms101.donation;

public enum Medal {
    GOLD, SILVER, BRONZE;
}
