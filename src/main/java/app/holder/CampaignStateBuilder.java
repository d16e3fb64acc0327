/*
 * Builder for CampaignState messages; the constructor only forwards the default instance.
 */
package app.holder;

public final class CampaignStateBuilder extends x2.E_2 {
    public CampaignStateBuilder(x2.F_2 defaultInstance) {
        super(defaultInstance);
    }
}
