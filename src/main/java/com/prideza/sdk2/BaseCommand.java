/*
 * Abstract Command subclass whose only constructor calls Command's no-argument constructor.
 */
package com.prideza.sdk2;

import com.prideza.sdk2.command.Command;

/**
 *  基础的抽象类
 */
public abstract class BaseCommand extends Command {
    public BaseCommand() {
        super();
    }
}
