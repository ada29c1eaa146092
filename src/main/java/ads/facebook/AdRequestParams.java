package ads.facebook;

/** Extra parameters of a native ad request; callers pass none. */
public class AdRequestParams {
}
