// Stand-in for Forge 47 (host): the client setup event, posted on the mod bus on the client only.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {
}
