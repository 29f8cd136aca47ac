// Stand-in for Brigadier: the registered commands, run from typed text.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.List;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

public class CommandDispatcher<S> {
    private final List<LiteralArgumentBuilder<S>> roots = new ArrayList<>();

    /**
     * Brigadier's register returns the built LiteralCommandNode; this stub returns nothing and
     * only keeps the builder.
     */
    public void register(LiteralArgumentBuilder<S> command) {
        roots.add(command);
    }

    /** Runs the command typed (without its slash); throws IllegalArgumentException when none matches. */
    public int execute(String input, S source) {
        // Only literal words are matched here, split on any run of whitespace.
        String[] words = input.trim().split("\\s+");
        for (LiteralArgumentBuilder<S> root : roots) {
            Command<S> command = root.find(words, 0);
            if (command != null) {
                return command.run(new CommandContext<>(source));
            }
        }
        // Brigadier throws CommandSyntaxException for an unknown command; this stub throws
        // IllegalArgumentException.
        throw new IllegalArgumentException("Unknown or incomplete command: " + input);
    }
}
