/*
 * Continuation that ignores its owner and the finished task and always returns null.
 */
package com.ixreren.touch;

import android.support.annotation.NonNull;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

final class NoOpContinuation
  implements Continuation
{
  NoOpContinuation(TaskOwner owner)
  {
  }

  @Override
  public final Object then(@NonNull Task task)
    throws Exception
  {
    return null;
  }
}
