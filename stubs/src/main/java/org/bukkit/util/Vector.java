// Stand-in: Bukkit API.
package org.bukkit.util;

public class Vector {
    private double x, y, z;
    public Vector(int x, int y, int z) { this((double) x, y, z); }
    public Vector(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public Vector multiply(int m) { return multiply((double) m); }
    public Vector multiply(double m) { x *= m; y *= m; z *= m; return this; }
}
