package unnamed;

public final class ConditionalInvokeFunction implements OneArgFunction {
   public final TaskHandle job;
   public final NoArgFunction action;
   public final int branch;

   public ConditionalInvokeFunction(TaskHandle job, NoArgFunction action, int branch) {
      this.branch = branch;
      this.job = job;
      this.action = action;
   }

   /**
    * Both branches behave the same: the action runs only while the job is not completed. The
    * argument is cast to Throwable and otherwise unused.
    */
   @Override
   public final Object invoke(Object arg) {
      int branch = this.branch;
      UnitValue unit = UnitValue.INSTANCE;
      NoArgFunction action = this.action;
      TaskHandle job = this.job;
      Throwable error = (Throwable)arg;
      switch (branch) {
         case 0:
            if (!job.isCompleted()) {
               action.invoke();
            }

            return unit;
         default:
            if (!job.isCompleted()) {
               action.invoke();
            }

            return unit;
      }
   }
}
