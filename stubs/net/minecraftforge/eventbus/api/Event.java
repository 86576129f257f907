// Stand-in for Forge 47 (host): base class of every event posted on an event bus.
package net.minecraftforge.eventbus.api;

public class Event {
}
