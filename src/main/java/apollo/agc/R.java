package apollo.agc;

public final class R {
  public static final class drawable {
    public static final int icon = 2130837504;
  }
  public static final class attr {
  }
}
