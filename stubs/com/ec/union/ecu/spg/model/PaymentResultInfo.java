/* Stand-in for the union SDK's payment result: the union SDK can't be had here, and it never pays. */
package com.ec.union.ecu.spg.model;

public class PaymentResultInfo {
}
