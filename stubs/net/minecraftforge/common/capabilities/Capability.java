// Stand-in for Forge 47 (host): a capability type, compared by identity.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
}
