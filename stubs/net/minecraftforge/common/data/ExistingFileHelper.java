// Stand-in for Forge 47 (host): the data run's existing-file helper; it checks nothing here.
package net.minecraftforge.common.data;

public class ExistingFileHelper {
}
