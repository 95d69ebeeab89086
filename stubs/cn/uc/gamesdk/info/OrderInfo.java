/* Stand-in for the UC game SDK's order details, which can't be had here; nothing reads them. */
package cn.uc.gamesdk.info;

public class OrderInfo {
}
