package Y0;

/** Client metrics, as BackgroundTask kind 4 returns them. */
public class a_2 {
}
