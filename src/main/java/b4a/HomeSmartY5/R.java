package b4a.HomeSmartY5;

public final class R {
public static final class attr {}
public static final class drawable {
public static final int icon = 2130837504;
}
}
