/*
 * Defines a message type with two list fields that both start as the shared x2.p0_2.f object; its
 * o(int) dispatches on y.g.a's index to return a constant byte, null, a descriptor naming both
 * lists with Campaign.class, a fresh instance, a CampaignStateBuilder, the default instance, or a
 * parser created once and cached in a volatile static field.
 */
package app.holder;

public final class CampaignState extends x2.F_2 implements x2.g0_2 {
    public static final CampaignState defaultInstance;
    public static volatile x2.F_2.a_2 parser;

    /**
     * Starts as x2.p0_2.f on every new object, including defaultInstance, because the instance
     * initializer runs before the constructor body.
     */
    public x2.K_2 loadedCampaigns;

    public x2.K_2 shownCampaigns;

    static {
        // Built in a local first so the very same object is both stored in the final field and
        // passed to z.
        CampaignState campaignState = new CampaignState();
        defaultInstance = campaignState;
        x2.F_2.z(CampaignState.class, campaignState);
    }

    {
        // Both lists begin referring to one and the same x2.p0_2.f object rather than to separate
        // ones.
        x2.K_2 emptyList = x2.p0_2.f;
        loadedCampaigns = emptyList;
        shownCampaigns = emptyList;
    }

    @Override
    public final Object o(int methodToInvoke) {
        // 0: memoized isInitialized, 1: set memoized value, 2: message info,
        // 3: new instance, 4: new builder, 5: default instance, 6: parser
        switch (y.g.a(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Each list name is immediately followed by Campaign.class, so the array
                // alternates name and class.
                Object[] fields = {"loadedCampaigns_", Campaign.class,
                        "shownCampaigns_", Campaign.class
                };
                return new x2.q0_2(defaultInstance,
                        "",
                        fields);
            case 3:
                return new CampaignState();
            case 4:
                // Unlike AdFormatInfo, the builder here wraps defaultInstance.
                return new CampaignStateBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                x2.F_2.a_2 parser = CampaignState.parser;
                if (parser == null) {
                    synchronized (CampaignState.class) {
                        parser = CampaignState.parser;
                        if (parser == null) {
                            parser = new x2.F_2.a_2(defaultInstance);
                            CampaignState.parser = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
