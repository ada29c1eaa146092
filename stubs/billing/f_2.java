// Stand-in for the Play Billing library's ConsumeParams: the purchase token to consume.
package billing;

public final class f_2 {
    public String a;
}
