// Stand-in for Brigadier: a literal word of a command and what may follow it.
package com.mojang.brigadier.builder;

import java.util.ArrayList;
import java.util.List;

import com.mojang.brigadier.Command;

public class LiteralArgumentBuilder<S> {
    private final String literal;
    private final List<LiteralArgumentBuilder<S>> children = new ArrayList<>();
    private Command<S> command;

    protected LiteralArgumentBuilder(String literal) {
        this.literal = literal;
    }

    public static <S> LiteralArgumentBuilder<S> literal(String name) {
        return new LiteralArgumentBuilder<>(name);
    }

    /**
     * Brigadier's then also accepts argument nodes; this stub takes only literals and can't parse
     * arguments.
     */
    public LiteralArgumentBuilder<S> then(LiteralArgumentBuilder<S> child) {
        children.add(child);
        return this;
    }

    public LiteralArgumentBuilder<S> executes(Command<S> command) {
        this.command = command;
        return this;
    }

    /** The command reached by the words from index i on, or null. */
    public Command<S> find(String[] words, int i) {
        // Brigadier has no find on its builders and matches against the built node tree; this stub
        // walks its builders directly, one exact word per level.
        if (i >= words.length || !words[i].equals(literal)) {
            return null;
        }
        if (i == words.length - 1) {
            return command;
        }
        for (LiteralArgumentBuilder<S> child : children) {
            Command<S> found = child.find(words, i + 1);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
