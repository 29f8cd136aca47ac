// Stand-in for the game (Minecraft): plays sounds by printing their ids.
package net.minecraft.client.sounds;

import net.minecraft.client.resources.sounds.SimpleSoundInstance;

public class SoundManager {
    public void play(SimpleSoundInstance sound) {
        // Prints the id instead of playing any audio.
        System.out.println("[sound] " + sound.sound().location());
    }
}
