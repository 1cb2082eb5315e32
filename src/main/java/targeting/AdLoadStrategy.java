package targeting;

/**
 * The only strategy a TargetingGroup's list can hold.
 */
public enum AdLoadStrategy {
    LoadAdsUsingAdServer
}
